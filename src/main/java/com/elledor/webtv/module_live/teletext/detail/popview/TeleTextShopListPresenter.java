/*
 * Joins a goods list view to its own model; loadShops passes the scene id down, and the replies
 * come back through showShops and showError.
 */
package com.elledor.webtv.module_live.teletext.detail.popview;

import com.elledor.webtv.commonlib.entity.live.ShoppingListBean;

import java.util.List;

public class TeleTextShopListPresenter implements TeleTextShopListContract.TeleTextShopListPresenter {
    private TeleTextShopListContract.TeleTextShopListView view;
    private TeleTextShopListModel model;

    public TeleTextShopListPresenter(TeleTextShopListContract.TeleTextShopListView view) {
        this.view = view;
        this.model = new TeleTextShopListModel(this);
    }

    @Override
    public void loadShops(String sceneId) {
        model.loadShops(sceneId);
    }

    public void showShops(List<ShoppingListBean> list) {
        // Null and empty replies both become the empty state with the fixed "暂无商品" text, which
        // keeps the view's promise of a non-empty list.
        if (list == null || list.size() == 0) {
            view.showEmpty("暂无商品");
        } else {
            view.showShops(list);
        }
    }

    public void showError(String message) {
        view.showError(message);
    }
}
