/*
 * Forwards the detail screen's requests to a ShopDetailModel it creates for itself, and passes
 * each model result unchanged to the view. loadDetail ends in showDetail or showError, and
 * queryStock ends in checkExchange.
 */
package com.elledor.webtv.module_user.score.detail;

import com.elledor.webtv.commonlib.entity.shop.ShopListBean2;

public class ShopDetailPresenter implements ShopDetailContract.ShopDetailPresenter {

    private ShopDetailContract.ShopDetailView view;
    private ShopDetailModel model;

    public ShopDetailPresenter(ShopDetailContract.ShopDetailView view) {
        this.view = view;
        // The model gets this presenter as its callback target, so results return through this
        // instance.
        this.model = new ShopDetailModel(this);
    }

    @Override
    public void loadDetail(String itemId) {
        model.loadDetail(itemId);
    }

    @Override
    public void showDetail(ShopListBean2 item) {
        view.showDetail(item);
    }

    @Override
    public void showError(String error) {
        view.showError(error);
    }

    @Override
    public void queryStock(String itemId) {
        model.queryStock(itemId);
    }

    @Override
    public void checkExchange(int stock) {
        view.checkExchange(stock);
    }
}
