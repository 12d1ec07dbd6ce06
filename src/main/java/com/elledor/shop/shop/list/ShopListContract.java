/*
 * Defines the view, presenter and model roles for a paged shop list keyed by type id. loadList
 * flows down to the model, and showList and showError flow back up through the presenter.
 */
package com.elledor.shop.shop.list;

import com.elledor.webtv.commonlib.entity.shop.ShopListBean;

import java.util.List;

/**
 * Shops of one type, one page at a time.
 */
public interface ShopListContract {

    interface ShopListView {
        void showList(List<ShopListBean> list);

        void showError(String msg);
    }

    interface ShopListPresenter {
        void loadList(int typeId, int page);

        void showList(List<ShopListBean> list);

        void showError(String msg);
    }

    interface ShopListModel {
        void loadList(int typeId, int page);
    }
}
