package com.elledor.shop.shop.shop;

import com.elledor.webtv.commonlib.entity.shop.ShopDetailBean;

/**
 *     desc   : 商家详情契约
 */
public interface ShopDetailContract {
  interface ShopDetailView {
    /**
     * 渲染商家详情数据
     */
    void renderShopDetail(ShopDetailBean shopDetail);

    /**
     * 关注数据更新
     * @param message
     */
    void onFollowUpdated(String message, boolean follow);

    /**
     * 请求失败结果处理
     */
    void onRequestFailed(String message);

    /**
     * 错误页显示
     */
    void showLoadError(String errorMessage);
  }

  interface ShopDetailPresenter {
    /**
     * 获取商家详情
     * @param shopId
     * @param userName
     */
    void loadShopDetail(int shopId, String userName);

    /**
     * 获取优惠券
     * @param userName
     * @param couponId
     * @param sign
     */
    void receiveCoupon(String userName, int couponId, String sign);

    /**
     * 关注商铺
     * @param userName
     * @param shopId
     */
    void followShop(String userName, int shopId, String sign);

    /**
     * 取关商铺
     * @param userName
     * @param shopId
     * @param sign
     */
    void unfollowShop(String userName, int shopId, String sign);

    /**
     * 渲染商家详情数据
     */
    void renderShopDetail(ShopDetailBean shopDetail);

    /**
     * 关注数据更新
     * @param message
     */
    void onFollowUpdated(String message, boolean followed);

    /**
     * 请求失败结果处理
     */
    void onRequestFailed(String message);

    /**
     * 错误页显示
     * @param error
     */
    void showLoadError(String error);
  }

  interface ShopDetailModel {
    void loadShopDetail(int shopId, String userName);
    void receiveCoupon(String userName, int couponId, String sign);
    void followShop(String userName, int shopId, String sign);
    void unfollowShop(String userName, int shopId, String sign);
  }
}
