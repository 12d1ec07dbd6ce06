/*
 * Defines the view, presenter and model roles of the order list, each passing page results or
 * errors with an isLoadMore flag.
 */
package com.elledor.webtv.module_user.score.detail.order.mine;

import com.elledor.webtv.commonlib.entity.shop.ShopOrderBean;

import java.util.List;

public interface ShopOrderMineContract {

    interface ShopOrderMineView {
        void showError(String msg, boolean isLoadMore);
        void showOrders(List<ShopOrderBean> list, boolean isLoadMore);
    }

    /**
     * The presenter receives results from the model and forwards them to the view, and starts
     * loads on behalf of the view.
     */
    interface ShopOrderMinePresenter {
        void showError(String msg, boolean isLoadMore);
        void showOrders(List<ShopOrderBean> ordersBean, boolean isLoadMore);
        void loadOrders(String phone, String page);
    }

    interface ShopOrderMineModel {
        void loadOrders(String phone, String page);
    }

}
