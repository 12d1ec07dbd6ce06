/*
 * Declares the three roles of the coupon list. The presenter's requestCoupons goes to the model's
 * requestCoupons, and results come back through the presenter's showError and showCoupons to the
 * view methods of the same names. showLoading and hideLoading belong to the view alone.
 */
package com.elledor.shop.shop.center.coupon;

import com.elledor.webtv.commonlib.entity.shop.ShopCenterCouponBean;

import java.util.List;

/**
 * Coupons of the user grouped by shop, one tab per type (1 unused, 2 used, 3 expired).
 */
public interface ShopCenterCouponListContract {

    interface ShopCenterCouponListView {
        void showLoading();

        void hideLoading();

        void showError(String message);

        void showCoupons(List<ShopCenterCouponBean> shopCouponList);
    }

    interface ShopCenterCouponListPresenter {
        void requestCoupons(int type, int page, String phone);

        void showError(String message);

        void showCoupons(List<ShopCenterCouponBean> shopCouponList);
    }

    interface ShopCenterCouponListModel {
        void requestCoupons(int type, int page, String phone);
    }
}
