/*
 * Sits between the gift detail activity and its model. loadDetail passes the id on to the model,
 * and the model's callbacks come back to showDetail or showError here, which forward them
 * unchanged to the view. The constructor builds the model with this presenter so those callbacks
 * return to it.
 */
package com.elledor.shop.shop.gift.detail;

import com.elledor.webtv.commonlib.entity.shop.ShopGiftDetailBean;

public class ShopGiftDetailPresenter implements ShopGiftDetailContract.ShopGiftDetailPresenter {

    private ShopGiftDetailContract.ShopGiftDetailView view;
    private ShopGiftDetailModel model;

    public ShopGiftDetailPresenter(ShopGiftDetailContract.ShopGiftDetailView view) {
        this.view = view;
        model = new ShopGiftDetailModel(this);
    }

    @Override
    public void showDetail(ShopGiftDetailBean detail) {
        view.showDetail(detail);
    }

    @Override
    public void showError(String msg) {
        view.showError(msg);
    }

    @Override
    public void loadDetail(int userGiftId) {
        model.loadDetail(userGiftId);
    }
}
