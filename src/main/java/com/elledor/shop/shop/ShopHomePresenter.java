/*
 * Relays between the shop home view and its model. The request methods start a load, and the
 * model's callbacks pass lists or error text unchanged to the view.
 */
package com.elledor.shop.shop;

import com.elledor.webtv.commonlib.entity.shop.ShopAdvSpaceBean;
import com.elledor.webtv.commonlib.entity.shop.ShopTypeBean;

import java.util.List;

public class ShopHomePresenter implements ShopHomeContract.ShopHomePresenter {

    private ShopHomeContract.ShopHomeView view;
    private ShopHomeModel model;

    public ShopHomePresenter(ShopHomeContract.ShopHomeView view) {
        this.view = view;
        // The model is created here with this presenter as its listener, so each presenter owns
        // exactly one model.
        this.model = new ShopHomeModel(this);
    }

    @Override
    public void requestShopTypes() {
        model.loadShopTypes();
    }

    @Override
    public void requestAdvSpaces() {
        model.loadAdvSpaces();
    }

    @Override
    public void onShopTypesLoaded(List<ShopTypeBean> data) {
        view.showShopTypes(data);
    }

    @Override
    public void onAdvSpacesLoaded(List<ShopAdvSpaceBean> data) {
        view.showAdvSpaces(data);
    }

    @Override
    public void onError(String msg) {
        view.showError(msg);
    }
}
