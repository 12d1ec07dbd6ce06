/*
 * Presenter for the rush-purchase detail screen that relays calls in both directions without
 * changing them. loadDetail and purchase go to the model that the constructor builds. The four
 * show methods, which the model's HTTP callbacks call, go straight to the view. It holds no state
 * beyond these two references.
 */
package com.elledor.shop.shop.rush.detail;

import com.elledor.webtv.commonlib.entity.shop.ShopRushDetailBean;
import com.elledor.webtv.commonlib.entity.shop.ShopRushPurchaseTicketBean;

public class ShopRushPurchaseDetailPresenter implements ShopRushPurchaseDetailContract.ShopRushPurchaseDetailPresenter {
    private ShopRushPurchaseDetailContract.ShopRushPurchaseDetailView view;
    private ShopRushPurchaseDetailModel model;

    public ShopRushPurchaseDetailPresenter(ShopRushPurchaseDetailContract.ShopRushPurchaseDetailView view) {
        this.view = view;
        // The model is built with this, so both directions are wired before any load call can be
        // made.
        model = new ShopRushPurchaseDetailModel(this);
    }

    @Override
    public void showRushDetail(ShopRushDetailBean detail) {
        view.showRushDetail(detail);
    }

    @Override
    public void showPurchaseTicket(ShopRushPurchaseTicketBean result) {
        view.showPurchaseTicket(result);
    }

    @Override
    public void showError(String msg) {
        view.showError(msg);
    }

    @Override
    public void showErrorCode(int code, String msg) {
        view.showErrorCode(code, msg);
    }

    @Override
    public void loadDetail(int giftId) {
        model.loadDetail(giftId);
    }

    @Override
    public void purchase(int giftId, String phoneNum, String sign) {
        model.purchase(giftId, phoneNum, sign);
    }
}
