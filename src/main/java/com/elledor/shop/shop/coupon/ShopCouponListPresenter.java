/*
 * Relays between the coupon activity and its model. The constructor creates the model with this
 * presenter as its callback target. Requests pass straight down to the model and results pass
 * straight back to the view, with the only change made in showList.
 */
package com.elledor.shop.shop.coupon;

import com.elledor.webtv.commonlib.entity.shop.ShopCouponBean;

import java.util.List;

/**
 * @desc Shop / Coupon / List
 */

public class ShopCouponListPresenter implements ShopCouponListContract.ShopCouponListPresenter {
    private ShopCouponListContract.ShopCouponListView view;
    private ShopCouponListModel model;

    public ShopCouponListPresenter(ShopCouponListContract.ShopCouponListView view) {
        this.view = view;
        model = new ShopCouponListModel(this);
    }

    @Override
    public void showList(List<ShopCouponBean> list) {
        // Null and empty lists both reach the view as null, so the view handles "no data" in one
        // branch. For example, an empty page 3 makes the activity stop load-more without advancing
        // page.
        if (list == null || list.size() < 1) {
            view.showList(null);
        } else {
            view.showList(list);
        }
    }

    @Override
    public void showError(String errorMsg) {
        view.showError(errorMsg);
    }

    @Override
    public void exchangeCoupon(String phoneNum, int couponId, String sign) {
        model.exchangeCoupon(phoneNum, couponId, sign);
    }

    @Override
    public void requestList(int page) {
        model.requestList(page);
    }

    @Override
    public void showMessage(String message) {
        view.showMessage(message);
    }
}
