/*
 * Presenter of the order screen that relays calls without changing them. loadGiftDetail and
 * requestPay go to the ShopOrderModel that the constructor builds. The four result methods, which
 * the model's HTTP callbacks call, go straight to the view. It keeps only these two references, so
 * the view stays reachable for as long as the presenter is.
 */
package com.elledor.shop.shop.rush.detail.order;

import com.elledor.webtv.commonlib.entity.shop.ShopGiftDetailBean;
import com.elledor.webtv.commonlib.entity.shop.ShopPayResultBean;

public class ShopOrderPresenter implements ShopOrderContract.ShopOrderPresenter {
    private ShopOrderContract.ShopOrderView view;
    private ShopOrderModel model;

    public ShopOrderPresenter(ShopOrderContract.ShopOrderView view) {
        this.view = view;
        // The model gets this presenter at once, so results have a path back before the first
        // request is made.
        model = new ShopOrderModel(this);
    }

    @Override
    public void showGiftDetail(ShopGiftDetailBean giftDetail) {
        view.showGiftDetail(giftDetail);
    }

    @Override
    public void showMessage(String msg) {
        view.showMessage(msg);
    }

    @Override
    public void onOrderError(String msg) {
        view.onOrderError(msg);
    }

    @Override
    public void onPayInfoReceived(ShopPayResultBean result) {
        view.onPayInfoReceived(result);
    }

    @Override
    public void loadGiftDetail(int userGiftId) {
        model.loadGiftDetail(userGiftId);
    }

    @Override
    public void requestPay(int userGiftId, String phoneNum, String sign, int payType) {
        model.requestPay(userGiftId, phoneNum, sign, payType);
    }
}
