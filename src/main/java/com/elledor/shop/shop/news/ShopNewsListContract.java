/*
 * Sets out the view, presenter and model roles for paged shop news. loadData with a page number
 * goes down to the model, and showData and showError come back through the presenter to the view.
 */
package com.elledor.shop.shop.news;

import com.elledor.webtv.commonlib.entity.shop.ShopDetailNewsBean;

import java.util.List;

/**
 * Shop news of the current site, one page at a time.
 */
public interface ShopNewsListContract {

    interface ShopNewsListView {
        void showData(List<ShopDetailNewsBean> datas);

        void showError(String msg);
    }

    interface ShopNewsListPresenter {
        void loadData(int pageNum);

        void showData(List<ShopDetailNewsBean> datas);

        void showError(String msg);
    }

    interface ShopNewsListModel {
        void loadData(int pageNum);
    }
}
