/*
 * Passes calls between the activity and the model without changing them. Loads go from the view to
 * the model, and results and errors go from the model back to the view.
 */
package com.elledor.webtv.module_user.score.detail.order.mine;

import com.elledor.webtv.commonlib.entity.shop.ShopOrderBean;

import java.util.List;

public class ShopOrderMinePresenter implements ShopOrderMineContract.ShopOrderMinePresenter {


    private ShopOrderMineActivity view;
    private ShopOrderMineModel model;

    public ShopOrderMinePresenter(ShopOrderMineActivity view) {
        this.view = view;
        // The model keeps a reference to this presenter so that its callbacks can reach the
        // activity.
        model = new ShopOrderMineModel(this);
    }

    @Override
    public void showError(String msg, boolean isLoadMore) {
        view.showError(msg, isLoadMore);
    }

    @Override
    public void showOrders(List<ShopOrderBean> ordersBean, boolean isLoadMore) {
        view.showOrders(ordersBean, isLoadMore);
    }

    @Override
    public void loadOrders(String phone, String page) {
        model.loadOrders(phone, page);
    }
}
