/*
 * Passes calls between view and model without adding logic. Requests from the view go straight to
 * the model, and the model's results go straight back to the view. The constructor builds its own
 * model around this presenter, so each presenter has exactly one model that reports back to it.
 */
package com.elledor.shop.shop.coupon.adv;

import com.elledor.webtv.commonlib.entity.shop.ShopAdvDetailBean;

public class ShopCouponAdvPresenter implements ShopCouponAdvContract.ShopCouponAdvPresenter {
    private ShopCouponAdvContract.ShopCouponAdvView view;
    private ShopCouponAdvModel model;

    public ShopCouponAdvPresenter(ShopCouponAdvContract.ShopCouponAdvView view) {
        this.view = view;
        // The model keeps this reference and calls back through it, which is how its results reach
        // the view stored above.
        model = new ShopCouponAdvModel(this);
    }

    @Override
    public void showError(String msg) {
        view.showError(msg);
    }

    @Override
    public void loadAdvDetail(int id) {
        model.loadAdvDetail(id);
    }

    @Override
    public void receiveCoupon(String phone, int couponId, String sgin) {
        model.receiveCoupon(phone, couponId, sgin);
    }

    @Override
    public void showMessage(String msg) {
        view.showMessage(msg);
    }

    @Override
    public void showAdvDetail(ShopAdvDetailBean data) {
        view.showAdvDetail(data);
    }
}
