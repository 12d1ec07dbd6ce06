/*
 * Defines the screen's three roles: the view shows a coupon or an error, the model fetches one by
 * phone and id, and the presenter relays between them through onError and onCouponLoaded.
 */
package com.elledor.shop.shop.center.coupon.detail;

import com.elledor.webtv.commonlib.entity.shop.ShopCouponBean;

public interface ShopCenterCouponDetailContract {

    interface ShopCenterCouponDetailView{
        void showError(String error);
        void showCoupon(ShopCouponBean couponDetail);
    }

    interface ShopCenterCouponDetailPresenter{
        void onError(String error);
        void loadDetail(String phone, int id);
        void onCouponLoaded(ShopCouponBean couponDetail);
    }

    interface ShopCenterCouponDetailModel{
        void loadDetail(String phone, int id);
    }
}
