/*
 * Mediates between a ShopCenterShopListView and a ShopCenterShopListModel it creates itself.
 * requestList goes straight to the model, and results come back through showList and showError,
 * which forward them to the view.
 */
package com.elledor.shop.shop.center.shop;

import com.elledor.webtv.commonlib.entity.shop.ShopListBean;

import java.util.List;

/**
 * @desc 关注的商铺列表
 */
public class ShopCenterShopListPresenter implements ShopCenterShopListContract.ShopCenterShopListPresenter {
    private ShopCenterShopListContract.ShopCenterShopListView view;
    private ShopCenterShopListModel model;

    public ShopCenterShopListPresenter(ShopCenterShopListContract.ShopCenterShopListView view) {
        this.view = view;
        // The model is given this presenter so it can report back; each presenter builds exactly
        // one model.
        model = new ShopCenterShopListModel(this);
    }

    @Override
    public void showError(String errorMsg) {
        view.showError(errorMsg);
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
    public void requestList(String phoneNum, int page) {
        model.requestList(phoneNum, page);
    }
}
