/*
 * Declares the gift list's view, presenter and model roles. loadList carries a phone number and
 * page from the view through the presenter to the model, and showList and showError carry results
 * back the same way.
 */
package com.elledor.shop.shop.gift;

import com.elledor.webtv.commonlib.entity.shop.ShopRushListBean;

import java.util.List;

/**
 * The gifts the user has received, one page at a time.
 */
public interface ShopGiftListContract {

    interface ShopGiftListView {
        void showList(List<ShopRushListBean> list);

        void showError(String msg);
    }

    interface ShopGiftListPresenter {
        void loadList(String phoneNum, int page);

        void showList(List<ShopRushListBean> list);

        void showError(String msg);
    }

    interface ShopGiftListModel {
        void loadList(String phoneNum, int page);
    }
}
