/*
 * Relays between the shop home view and ShopHomeModel. Load calls go down to the model, and
 * results and failures come back up to the view unchanged, keeping the first-page flag as it is.
 */
package com.elledor.webtv.module_user.score;

import com.elledor.webtv.commonlib.entity.shop.ShopListBean2;
import com.elledor.webtv.commonlib.entity.shop.ShopUserInfoBean;

import java.util.List;

public class ShopHomePresenter implements ShopHomeContract.ShopHomePresenter {

    private ShopHomeModel model;
    private ShopHomeContract.ShopHomeView view;

    public ShopHomePresenter(ShopHomeContract.ShopHomeView view) {
        this.view = view;
        // The model is built with this presenter as its callback target, so each presenter drives
        // its own model.
        this.model = new ShopHomeModel(this);
    }

    @Override
    public void showUserInfo(ShopUserInfoBean shopUserInfo) {
        view.showUserInfo(shopUserInfo);
    }

    @Override
    public void showShopList(List<ShopListBean2> shopList, boolean hasMore) {
        view.showShopList(shopList, hasMore);
    }

    @Override
    public void loadShopList(String page) {
        model.requestShopList(page);
    }

    @Override
    public void onLoadFailed(String content, boolean hasMore) {
        // Failure text and the not-first-page flag are passed through unchanged to the view's
        // showLoadError.
        view.showLoadError(content, hasMore);
    }

    @Override
    public void loadScore(String phone) {
        model.requestScore(phone);
    }
}
