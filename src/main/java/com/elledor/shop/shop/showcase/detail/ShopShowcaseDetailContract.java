/*
 * Declares the view, presenter and model roles for the showcase detail screen: the model requests
 * an item by id, the presenter relays the outcome, and the view shows either the detail or an
 * error.
 */
package com.elledor.shop.shop.showcase.detail;

import com.elledor.webtv.commonlib.entity.shop.ShopShowcaseBean;

public interface ShopShowcaseDetailContract {
    interface ShopShowcaseDetailView{
        void showError(String message);
        void showDetail(ShopShowcaseBean showcase);
    }

    /**
     * The presenter both starts a load and receives its result, so it carries the view's two
     * callbacks as well as loadDetail.
     */
    interface ShopShowcaseDetailPresenter{
        void showError(String message);
        void loadDetail(int itemId);
        void showDetail(ShopShowcaseBean showcase);
    }

    interface ShopShowcaseDetailModel {
        void requestDetail(int itemId);
    }
}
