/*
 * Sits between the rush-purchase view and ShopRushPurchaseModel. Load calls go straight to the
 * model, and the model's results come back here before they reach the view. The constructor builds
 * its own model and passes itself as that model's callback target, so each presenter is paired
 * with exactly one model.
 */
package com.elledor.shop.shop.rush;

import com.elledor.webtv.commonlib.entity.shop.ShopRushListBean;

import java.util.List;

public class ShopRushPurchasePresenter implements ShopRushPurchaseContract.ShopRushPurchasePresenter {
    private ShopRushPurchaseContract.ShopRushPurchaseView view;
    private ShopRushPurchaseModel model;

    public ShopRushPurchasePresenter(ShopRushPurchaseContract.ShopRushPurchaseView view) {
        this.view = view;
        model = new ShopRushPurchaseModel(this);
    }

    @Override
    public void loadSiteData(int pageNum) {
        model.loadSiteData(pageNum);
    }

    @Override
    public void loadShopData(int shopId, int pageNum) {
        model.loadShopData(shopId, pageNum);
    }

    @Override
    public void showData(List<ShopRushListBean> datas) {
        // An empty page is handed on as null, which the view shows as "no content".
        if (datas == null || datas.size() < 1) {
            view.showData(null);
        } else {
            view.showData(datas);
        }
    }

    @Override
    public void showError(String msg) {
        // The error text is passed to the view unchanged.
        view.showError(msg);
    }
}
