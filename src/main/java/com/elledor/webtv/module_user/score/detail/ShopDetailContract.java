/*
 * Declares the three roles of the item detail screen. The view shows results, and the model issues
 * requests. The presenter takes calls from the view and carries model results back to it.
 */
package com.elledor.webtv.module_user.score.detail;

import com.elledor.webtv.commonlib.entity.shop.ShopListBean2;

public interface ShopDetailContract {

    interface ShopDetailView {
        void showDetail(ShopListBean2 item);
        void showError(String error);
        void checkExchange(int stock);
    }

    interface ShopDetailModel {
        void loadDetail(String itemId);
        void queryStock(String itemId);
    }

    interface ShopDetailPresenter {
        void loadDetail(String itemId);
        void showDetail(ShopListBean2 item);
        void showError(String error);
        void queryStock(String itemId);
        void checkExchange(int stock);
    }
}
