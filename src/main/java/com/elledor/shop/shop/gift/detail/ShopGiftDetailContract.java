/*
 * Declares the three roles: the view receives a detail or an error, the presenter starts loads and
 * relays results, and the model performs the load by id.
 */
package com.elledor.shop.shop.gift.detail;

import com.elledor.webtv.commonlib.entity.shop.ShopGiftDetailBean;

public interface ShopGiftDetailContract {

    interface ShopGiftDetailView {

        void showDetail(ShopGiftDetailBean detail);

        void showError(String message);
    }

    interface ShopGiftDetailPresenter {

        void showDetail(ShopGiftDetailBean detail);

        void showError(String message);

        void loadDetail(int userGiftId);
    }

    interface ShopGiftDetailModel {

        void loadDetail(int userGiftId);
    }
}
