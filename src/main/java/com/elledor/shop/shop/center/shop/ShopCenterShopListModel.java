/*
 * Sends the followed-shop list request for one page and passes the outcome to the presenter given
 * at construction. The site id, user number and page are sent as string form fields. On success
 * the parsed list goes to showList. On any failure one fixed message is reported, and the
 * exception's detail is not passed on.
 */
package com.elledor.shop.shop.center.shop;

import com.elledor.shop.common.ShopUrl;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.shop.ShopListBean;

import java.util.List;

public class ShopCenterShopListModel implements ShopCenterShopListContract.ShopCenterShopListModel {
    private ShopCenterShopListPresenter presenter;

    public ShopCenterShopListModel(ShopCenterShopListPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * phoneNum is filled by the activity with the stored user name.
     */
    @Override
    public void requestList(String phoneNum, int page) {
        EasyHttp.post(ShopUrl.userFollowListUrl)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("phoneNum", phoneNum)
                .params("page", page + "")
                .execute(new SimpleCallBack<List<ShopListBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        presenter.showError("获取关注列表失败！");
                    }

                    @Override
                    public void onSuccess(List<ShopListBean> result) {
                        presenter.showList(result);
                    }
                });
    }
}
