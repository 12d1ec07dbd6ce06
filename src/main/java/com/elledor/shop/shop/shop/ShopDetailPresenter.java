/*
 * Passes calls between the shop detail view and ShopDetailModel without changing any argument.
 * Requests from the view go to the model, and the model's results come back through
 * onFollowUpdated, onRequestFailed, renderShopDetail and showLoadError, which hand them straight
 * to the view.
 */
package com.elledor.shop.shop.shop;

import com.elledor.webtv.commonlib.entity.shop.ShopDetailBean;

public class ShopDetailPresenter implements ShopDetailContract.ShopDetailPresenter{
    private ShopDetailContract.ShopDetailView view;
    private ShopDetailModel model;

    public ShopDetailPresenter(ShopDetailContract.ShopDetailView view){
        this.view = view;
        // The model gets this presenter so its network callbacks can report back here; it exists
        // as soon as the constructor returns.
        model = new ShopDetailModel(this);
    }

    @Override
    public void showLoadError(String msg) {
        view.showLoadError(msg);
    }

    @Override
    public void followShop(String phone, int shopId, String sign) {
        model.followShop(phone,shopId,sign);
    }

    @Override
    public void receiveCoupon(String phone, int couponId, String sign) {
        model.receiveCoupon(phone,couponId,sign);
    }

    @Override
    public void loadShopDetail(int adId, String phone) {
        model.loadShopDetail(adId,phone);
    }

    @Override
    public void unfollowShop(String phone, int shopId, String sign) {
        model.unfollowShop(phone,shopId,sign);
    }

    @Override
    public void onFollowUpdated(String msg, boolean follow) {
        view.onFollowUpdated(msg,follow);
    }

    @Override
    public void onRequestFailed(String msg) {
        view.onRequestFailed(msg);
    }

    @Override
    public void renderShopDetail(ShopDetailBean bean) {
        view.renderShopDetail(bean);
    }
}
