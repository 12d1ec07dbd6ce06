/*
 * Splits the coupon list screen into three roles. The view displays results; the presenter
 * forwards requests to the model and passes results back to the view; the model performs the
 * network calls. The presenter interface is the only one that carries both directions.
 */
package com.elledor.shop.shop.coupon;

import com.elledor.webtv.commonlib.entity.shop.ShopCouponBean;

import java.util.List;

/**
 * @desc Shop / Coupon / List
 */

public interface ShopCouponListContract {

    interface ShopCouponListView {

        void showError(String errorMsg);

        void showList(List<ShopCouponBean> list);

        void showMessage(String message);
    }

    interface ShopCouponListPresenter {

        void showList(List<ShopCouponBean> list);

        void showError(String errorMsg);

        void exchangeCoupon(String phoneNum, int couponId, String sign);

        void requestList(int page);

        void showMessage(String message);
    }

    interface ShopCouponListModel {

        void exchangeCoupon(String phoneNum, int couponId, String sign);

        void requestList(int page);
    }
}
