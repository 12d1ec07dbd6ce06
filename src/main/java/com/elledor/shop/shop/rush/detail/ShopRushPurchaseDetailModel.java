/*
 * Network layer of the rush-purchase detail screen: it posts form requests with EasyHttp and hands
 * each result back to the presenter that created it. loadDetail sends the user name, site id and
 * gift id, then forwards either a ShopRushDetailBean or a fixed error text. purchase sends the
 * gift id, the phone number, the site id and a sign built by the caller, then forwards either a
 * ShopRushPurchaseTicketBean or the server's error code and message. Neither method returns
 * anything; the presenter learns the outcome only through these callbacks.
 */
package com.elledor.shop.shop.rush.detail;

import com.elledor.shop.common.ShopUrl;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.shop.ShopRushDetailBean;
import com.elledor.webtv.commonlib.entity.shop.ShopRushPurchaseTicketBean;

public class ShopRushPurchaseDetailModel implements ShopRushPurchaseDetailContract.ShopRushPurchaseDetailModel {
    /**
     * Receives every callback. It is set once, by the constructor, which
     * ShopRushPurchaseDetailPresenter calls with itself.
     */
    private ShopRushPurchaseDetailPresenter presenter;

    public ShopRushPurchaseDetailModel(ShopRushPurchaseDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadDetail(int giftId) {
        // Numbers are sent as text through + "" because params takes strings. On failure the
        // ApiException is dropped and the presenter gets a fixed message.
        EasyHttp.post(ShopUrl.giftDetailUrl)
                .params("phoneNum", CommonUtils.getInstance().getUserName())
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("giftId", giftId + "")
                .execute(new SimpleCallBack<ShopRushDetailBean>() {
                    @Override
                    public void onError(ApiException e) {
                        presenter.showError("获取抢购详情失败！");
                    }

                    @Override
                    public void onSuccess(ShopRushDetailBean shopRushDetailBean) {
                        presenter.showRushDetail(shopRushDetailBean);
                    }
                });
    }

    @Override
    public void purchase(int giftId, String phoneNum, String sign) {
        EasyHttp.post(ShopUrl.giftReceiveUrl)
                .params("giftId", giftId + "")
                .params("phoneNum", phoneNum)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("sign", sign)
                .execute(new SimpleCallBack<ShopRushPurchaseTicketBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // Unlike loadDetail, this passes on the exception's code and message, so
                        // the view can react differently to each code.
                        presenter.showErrorCode(e.getCode(), e.getMsg());
                    }

                    @Override
                    public void onSuccess(ShopRushPurchaseTicketBean shopRushPurchaseTicketBean) {
                        presenter.showPurchaseTicket(shopRushPurchaseTicketBean);
                    }
                });
    }
}
