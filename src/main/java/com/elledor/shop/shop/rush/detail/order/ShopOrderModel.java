/*
 * Network layer of the order screen: two EasyHttp form posts whose callbacks report to
 * ShopOrderPresenter. loadGiftDetail fetches the user gift by id for the current user and site,
 * and turns any failure into a fixed message for the loading mask. requestPay asks for pay info
 * and passes on the exception's message if it fails. Every number is sent as a string.
 */
package com.elledor.shop.shop.rush.detail.order;

import com.elledor.shop.common.ShopUrl;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.shop.ShopGiftDetailBean;
import com.elledor.webtv.commonlib.entity.shop.ShopPayResultBean;

public class ShopOrderModel implements ShopOrderContract.ShopOrderModel {
    /**
     * Set by the constructor, which ShopOrderPresenter calls with itself; every callback goes back
     * through it.
     */
    private ShopOrderPresenter presenter;

    public ShopOrderModel(ShopOrderPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void loadGiftDetail(int userGiftId) {
        EasyHttp.post(ShopUrl.userGiftDetailUrl)
                .params("userGiftId", "" + userGiftId)
                .params("phoneNum", CommonUtils.getInstance().getUserName())
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .execute(new SimpleCallBack<ShopGiftDetailBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // The error details are dropped, and the view's error mask shows this
                        // fixed text with a retry button.
                        presenter.showMessage("获取详情失败！");
                    }

                    @Override
                    public void onSuccess(ShopGiftDetailBean shopGiftDetailBean) {
                        presenter.showGiftDetail(shopGiftDetailBean);
                    }
                });
    }

    @Override
    public void requestPay(int userGiftId, String phoneNum, String sign, int payType) {
        // The phoneNum value sent is the current user name from CommonUtils. The sign goes
        // unchanged, and payType is sent as text, so 1 becomes "1".
        EasyHttp.post(ShopUrl.giftPayUrl)
                .params("phoneNum", CommonUtils.getInstance().getUserName())
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("userGiftId", userGiftId + "")
                .params("sign", sign)
                .params("payType", payType + "")
                .execute(new SimpleCallBack<ShopPayResultBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // Failure goes to onOrderError, not to showMessage, so a failed pay
                        // request shows a toast and keeps the loaded page instead of switching to
                        // the error mask.
                        presenter.onOrderError(e.getMessage());
                    }

                    @Override
                    public void onSuccess(ShopPayResultBean shopPayResultBean) {
                        presenter.onPayInfoReceived(shopPayResultBean);
                    }
                });
    }
}
