/*
 * Declares the three roles of the coupon-ad screen. The view receives results, the model issues
 * the two requests, and the presenter both forwards requests down and passes the view's three
 * result calls back up.
 */
package com.elledor.shop.shop.coupon.adv;

import com.elledor.webtv.commonlib.entity.shop.ShopAdvDetailBean;

public interface ShopCouponAdvContract {
    interface ShopCouponAdvView {
        void showError(String msg);

        void showMessage(String msg);

        void showAdvDetail(ShopAdvDetailBean data);
    }

    interface ShopCouponAdvPresenter {
        void showError(String msg);

        void loadAdvDetail(int id);

        void receiveCoupon(String phone, int couponId, String sgin);

        void showMessage(String msg);

        void showAdvDetail(ShopAdvDetailBean data);
    }

    interface ShopCouponAdvModel {
        void loadAdvDetail(int id);
        void receiveCoupon(String phone, int couponId, String sgin);
    }
}
