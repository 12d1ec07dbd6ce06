/*
 * Relays between the detail activity and the model: loadDetail forwards the id to the model, and
 * the model's result passes straight through showDetail or showError to the view. It adds no logic
 * of its own.
 */
package com.elledor.shop.shop.showcase.detail;

import com.elledor.webtv.commonlib.entity.shop.ShopShowcaseBean;

public class ShopShowcaseDetailPresenter implements ShopShowcaseDetailContract.ShopShowcaseDetailPresenter {
    private ShopShowcaseDetailContract.ShopShowcaseDetailView view;
    private ShopShowcaseDetailModel model;

    public ShopShowcaseDetailPresenter(ShopShowcaseDetailContract.ShopShowcaseDetailView view) {
        this.view = view;
        // Built here with this presenter as its callback, so each presenter owns exactly one
        // model.
        model = new ShopShowcaseDetailModel(this);
    }

    @Override
    public void showError(String message) {
        view.showError(message);
    }

    @Override
    public void loadDetail(int itemId) {
        model.requestDetail(itemId);
    }

    @Override
    public void showDetail(ShopShowcaseBean showcase) {
        view.showDetail(showcase);
    }
}
