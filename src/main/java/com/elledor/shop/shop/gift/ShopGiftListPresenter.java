/*
 * Connects the gift list view to a ShopGiftListModel it builds around itself. loadList passes
 * straight down to the model, and showList and showError carry the model's results back to the
 * view.
 */
package com.elledor.shop.shop.gift;

import com.elledor.webtv.commonlib.entity.shop.ShopRushListBean;

import java.util.List;

public class ShopGiftListPresenter implements ShopGiftListContract.ShopGiftListPresenter {
    private ShopGiftListContract.ShopGiftListView view;
    private ShopGiftListModel model;

    public ShopGiftListPresenter(ShopGiftListContract.ShopGiftListView view) {
        this.view = view;
        // The model keeps this presenter as its callback target; each presenter has its own model.
        model = new ShopGiftListModel(this);
    }

    @Override
    public void loadList(String phoneNum, int page) {
        model.loadList(phoneNum, page);
    }

    @Override
    public void showList(List<ShopRushListBean> list) {
        // An empty page is handed on as null, which the view shows as "no content".
        if (list == null || list.size() < 1) {
            view.showList(null);
        } else {
            view.showList(list);
        }
    }

    @Override
    public void showError(String msg) {
        view.showError(msg);
    }
}
