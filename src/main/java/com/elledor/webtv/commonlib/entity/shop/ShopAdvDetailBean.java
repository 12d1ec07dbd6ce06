/*
 * Pairs the shop an advert points to with the coupon it offers, each a nullable object behind a
 * plain getter and setter.
 */
package com.elledor.webtv.commonlib.entity.shop;

import java.io.Serializable;

/**
 * An advert's shop and the coupon it offers.
 */
public class ShopAdvDetailBean implements Serializable {
    private ShopListBean advertiseShopDto;
    /**
     * May be null until set, so read its fields only after a check.
     */
    private ShopCouponBean shopCouponDto;

    public ShopListBean getAdvertiseShopDto() {
        return advertiseShopDto;
    }

    public void setAdvertiseShopDto(ShopListBean advertiseShopDto) {
        this.advertiseShopDto = advertiseShopDto;
    }

    public ShopCouponBean getShopCouponDto() {
        return shopCouponDto;
    }

    public void setShopCouponDto(ShopCouponBean shopCouponDto) {
        this.shopCouponDto = shopCouponDto;
    }
}
