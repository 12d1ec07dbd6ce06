/*
 * Relays shop search between the view and ShopSearchModel. search goes straight to the model,
 * which the constructor builds with this presenter as its callback target. Results and errors come
 * back here before the view sees them.
 */
package com.elledor.shop.shop.search;

import com.elledor.webtv.commonlib.entity.shop.ShopListBean;

import java.util.List;

public class ShopSearchPresenter implements ShopSearchContract.ShopSearchPresenter {
    private ShopSearchContract.ShopSearchView view;
    private ShopSearchModel model;

    public ShopSearchPresenter(ShopSearchContract.ShopSearchView view) {
        this.view = view;
        model = new ShopSearchModel(this);
    }

    @Override
    public void search(String keyword, int page) {
        model.search(keyword, page);
    }

    @Override
    public void showError(String error) {
        // The error text is passed on unchanged.
        view.showError(error);
    }

    @Override
    public void showList(List<ShopListBean> data) {
        // Nothing found comes back as null, which the view shows as "no content".
        if (data == null || data.size() < 1) {
            view.showList(null);
        } else {
            view.showList(data);
        }
    }
}
