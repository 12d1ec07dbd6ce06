/*
 * Relays between a ShopListView and the ShopListModel it builds with itself as the callback
 * target. loadList forwards typeId and page to the model, and showList and showError forward
 * results to the view.
 */
package com.elledor.shop.shop.list;

import com.elledor.webtv.commonlib.entity.shop.ShopListBean;

import java.util.List;

public class ShopListPresenter implements ShopListContract.ShopListPresenter {
    private ShopListContract.ShopListView view;
    private ShopListModel model;

    public ShopListPresenter(ShopListContract.ShopListView view) {
        this.view = view;
        // One model per presenter, created here so that the model can report back to this
        // instance.
        model = new ShopListModel(this);
    }

    @Override
    public void loadList(int typeId, int page) {
        model.loadList(typeId, page);
    }

    @Override
    public void showList(List<ShopListBean> list) {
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
