/*
 * Defines the three roles of the shop home screen. The model loads advertisement spaces and shop
 * types and reports either the list or an error message to the presenter's callbacks, and the
 * presenter forwards each result to the view.
 */
package com.elledor.shop.shop;

import com.elledor.webtv.commonlib.entity.shop.ShopAdvSpaceBean;
import com.elledor.webtv.commonlib.entity.shop.ShopTypeBean;

import java.util.List;

public interface ShopHomeContract {

    interface ShopHomeModel {
        void loadAdvSpaces();
        void loadShopTypes();
    }

    interface ShopHomePresenter {
        void requestShopTypes();
        void requestAdvSpaces();

        void onShopTypesLoaded(List<ShopTypeBean> data);
        void onAdvSpacesLoaded(List<ShopAdvSpaceBean> data);
        void onError(String msg);
    }

    interface ShopHomeView {
        void showShopTypes(List<ShopTypeBean> data);
        void showAdvSpaces(List<ShopAdvSpaceBean> data);
        void showError(String msg);
    }
}
