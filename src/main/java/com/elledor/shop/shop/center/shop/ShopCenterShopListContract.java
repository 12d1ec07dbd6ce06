/*
 * Splits a paged list of shops, fetched by phone number, into view, presenter and model roles. The
 * presenter repeats the view's showList and showError so that results can pass through it.
 */
package com.elledor.shop.shop.center.shop;

import com.elledor.webtv.commonlib.entity.shop.ShopListBean;

import java.util.List;

/**
 * @desc 关注的商铺列表
 */
public interface ShopCenterShopListContract {

    interface ShopCenterShopListView {

        void showError(String errorMsg);

        void showList(List<ShopListBean> list);
    }

    interface ShopCenterShopListPresenter {

        void showError(String errorMsg);

        void showList(List<ShopListBean> list);

        void requestList(String phoneNum, int page);
    }

    interface ShopCenterShopListModel {

        void requestList(String phoneNum, int page);
    }
}
