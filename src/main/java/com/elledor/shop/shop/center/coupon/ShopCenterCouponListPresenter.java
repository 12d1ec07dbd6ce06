/*
 * Sends a coupon request from the view to the model with type, page and phone unchanged, and hands
 * the model's errors and coupon lists back to the view. The presenter keeps nothing besides the
 * view and the model, which it creates with itself as the callback target.
 */
package com.elledor.shop.shop.center.coupon;

import com.elledor.webtv.commonlib.entity.shop.ShopCenterCouponBean;

import java.util.List;

/**
 * Passes requests to the model and its replies to the view unchanged (a null list included).
 */
public class ShopCenterCouponListPresenter implements ShopCenterCouponListContract.ShopCenterCouponListPresenter {
    private ShopCenterCouponListContract.ShopCenterCouponListView view;
    private ShopCenterCouponListModel model;

    public ShopCenterCouponListPresenter(ShopCenterCouponListContract.ShopCenterCouponListView view) {
        this.view = view;
        model = new ShopCenterCouponListModel(this);
    }

    @Override
    public void requestCoupons(int type, int page, String phone) {
        model.requestCoupons(type, page, phone);
    }

    @Override
    public void showError(String message) {
        view.showError(message);
    }

    @Override
    public void showCoupons(List<ShopCenterCouponBean> shopCouponList) {
        view.showCoupons(shopCouponList);
    }
}
