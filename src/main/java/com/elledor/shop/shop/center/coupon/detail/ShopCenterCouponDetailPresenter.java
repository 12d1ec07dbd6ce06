/*
 * Creates its model on construction and passes itself in as the callback target. It forwards
 * loadDetail down to the model and forwards onError and onCouponLoaded up to the view. It keeps no
 * state beyond these two references.
 */
package com.elledor.shop.shop.center.coupon.detail;

import com.elledor.webtv.commonlib.entity.shop.ShopCouponBean;

public class ShopCenterCouponDetailPresenter implements ShopCenterCouponDetailContract.ShopCenterCouponDetailPresenter {

    private ShopCenterCouponDetailContract.ShopCenterCouponDetailView view;
    private ShopCenterCouponDetailModel model;

    public ShopCenterCouponDetailPresenter(ShopCenterCouponDetailContract.ShopCenterCouponDetailView view) {
        this.view = view;
        // Passing this lets the model report back through onError and onCouponLoaded, which then
        // reach the view.
        this.model = new ShopCenterCouponDetailModel(this);
    }

    @Override
    public void onError(String error) {
        view.showError(error);
    }

    @Override
    public void loadDetail(String phone, int id) {
        model.loadDetail(phone, id);
    }

    @Override
    public void onCouponLoaded(ShopCouponBean couponDetail) {
        view.showCoupon(couponDetail);
    }
}
