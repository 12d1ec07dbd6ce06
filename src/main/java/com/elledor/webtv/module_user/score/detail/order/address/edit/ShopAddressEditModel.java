/*
 * Sends add and update requests for a shop address through EasyHttp and reports the outcome to the
 * presenter that created it. Each request is a POST of form parameters. The callback replaces any
 * failure with a fixed error text and ignores the response body on success, so the presenter only
 * ever receives a message string.
 */
package com.elledor.webtv.module_user.score.detail.order.address.edit;

import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.module_user.common.UserUrl;

public class ShopAddressEditModel implements ShopAddressEditContract.ShopAddressEditModel {

    private ShopAddressEditPresenter presenter;

    public ShopAddressEditModel(ShopAddressEditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void addAddress(String isMain, String siteName, String accountId, String receiver, String phone, String address, String region) {
        // Create sends the site id from CommonUtils, plus the "name" and "phone" keys, which here
        // carry siteName and accountId. Update sends none of these three.
        EasyHttp.post(UserUrl.ADDRESS_ADD_URL)
                .params("siteId", "" + CommonUtils.getInstance().getSiteId())
                .params("isMain", isMain)
                .params("name", siteName)
                .params("phone", accountId)
                .params("receiver", receiver)
                .params("receiverPhone", phone)
                .params("receiverAddr", address)
                .params("region", region)
                .execute(new SimpleCallBack<String>() {

                    @Override
                    public void onError(ApiException e) {
                        // The ApiException detail is dropped; the user sees only the fixed failure
                        // text.
                        presenter.onError("添加失败，请稍后再试！");
                    }

                    @Override
                    public void onSuccess(String baseBean) {
                        presenter.onSuccess("添加成功！");
                    }
                });
    }

    @Override
    public void updateAddress(String recId, String isMain, String receiver, String phone, String address, String region) {
        // Update targets the record by recId and reuses the receiver, phone, address and region
        // keys that create sends.
        EasyHttp.post(UserUrl.ADDRESS_UPDATE_URL)
                .params("recId", recId)
                .params("isMain", isMain)
                .params("receiver", receiver)
                .params("receiverPhone", phone)
                .params("receiverAddr", address)
                .params("region", region)
                .execute(new SimpleCallBack<String>() {

                    @Override
                    public void onError(ApiException e) {
                        // The error text differs from the create path, so the user can tell which
                        // operation failed.
                        presenter.onError("编辑失败，请稍后再试！");
                    }

                    @Override
                    public void onSuccess(String baseBean) {
                        presenter.onSuccess("编辑成功！");
                    }
                });
    }
}
