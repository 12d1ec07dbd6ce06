/*
 * Holds the shop module's server endpoints as static strings. Each one is built by appending a
 * fixed path to the shop base address that CommonUtils supplies.
 */
package com.elledor.shop.common;

import com.elledor.webtv.commonlib.common.CommonUtils;

/**
 * Every field is computed once, when the class is first initialized, so CommonUtils must already
 * know the shop URL by then.
 */
public class ShopUrl {

    /**
     * Paths are appended with no separator, so the base must end with "/". A base ending in "api/"
     * gives "api/advertise", while one ending in "api" would give "apiadvertise".
     */
    public static String baseUrl = CommonUtils.getInstance().getShopUrl();

    /**
     * Reassigning baseUrl later does not change this or any other derived string. Each keeps the
     * value that baseUrl had when the class was initialized.
     */
    public static String advertiseUrl = baseUrl + "advertise";
    public static String shopSearchUrl = baseUrl + "shop/search";
    public static String advertiseDetailUrl = baseUrl + "advertise/detail";
    public static String shopTypeListUrl = baseUrl + "shopTypeList";
    public static String shopListByTypeUrl = baseUrl + "shop/listByType";
    public static String itemListByShopIdUrl = baseUrl + "item/listByShopId";
    public static String itemDetailUrl = baseUrl + "item/detail";
    public static String noticeInfoUrl = baseUrl + "notice/info";
    public static String couponListBySiteUrl = baseUrl + "coupon/listBySite";
    public static String couponReceiveUrl = baseUrl + "coupon/receive";
    public static String shopFollowUrl = baseUrl + "shop/follow";
    public static String shopUnfollowUrl = baseUrl + "shop/unfollow";
    public static String shopDetailUrl = baseUrl + "shop/detail";
    public static String userFollowListUrl = baseUrl + "user/followList";
    public static String userCouponListUrl = baseUrl + "user/couponList";
    public static String userUsedCouponListUrl = baseUrl + "user/usedCouponList";
    public static String userExpireCouponListUrl = baseUrl + "user/expireCouponList";
    public static String couponDetailUrl = baseUrl + "coupon/detail";
    public static String newsListBySiteUrl = baseUrl + "news/listBySite";
    public static String giftListBySiteUrl = baseUrl + "gift/listBySite";
    public static String giftListByShopUrl = baseUrl + "gift/listByShop";
    public static String giftDetailUrl = baseUrl + "gift/detail";
    public static String giftReceiveUrl = baseUrl + "gift/receive";
    /**
     * The endpoints for a user's own gifts sit under "gift/", not under "user/" like the follow
     * and coupon lists above.
     */
    public static String userGiftListUrl = baseUrl + "gift/userGiftList";
    public static String userGiftDetailUrl = baseUrl + "gift/userGiftDetail";
    public static String giftPayUrl = baseUrl + "gift/pay";
}
