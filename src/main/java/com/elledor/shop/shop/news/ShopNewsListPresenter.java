/*
 * Passes page requests from a ShopNewsListView to the ShopNewsListModel it creates, and passes
 * that model's results and errors back to the view through showData and showError.
 */
package com.elledor.shop.shop.news;

import com.elledor.webtv.commonlib.entity.shop.ShopDetailNewsBean;

import java.util.List;

public class ShopNewsListPresenter implements ShopNewsListContract.ShopNewsListPresenter {
    private ShopNewsListContract.ShopNewsListView view;
    private ShopNewsListModel model;

    public ShopNewsListPresenter(ShopNewsListContract.ShopNewsListView view) {
        this.view = view;
        // Handing this presenter to the model gives it the callback target; each presenter owns
        // one model.
        model = new ShopNewsListModel(this);
    }

    @Override
    public void loadData(int pageNum) {
        model.loadData(pageNum);
    }

    @Override
    public void showData(List<ShopDetailNewsBean> datas) {
        // An empty page is handed on as null, which the view shows as "no content".
        if (datas == null || datas.size() < 1) {
            view.showData(null);
        } else {
            view.showData(datas);
        }
    }

    @Override
    public void showError(String msg) {
        view.showError(msg);
    }
}
