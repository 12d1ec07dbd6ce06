/*
 * Splits shop search into view, presenter and model roles. The presenter passes the keyword and
 * page to the model. The model's results return through the presenter's showList and showError to
 * the view.
 */
package com.elledor.shop.shop.search;

import com.elledor.webtv.commonlib.entity.shop.ShopListBean;

import java.util.List;

/**
 * Shop search by keyword, one page at a time.
 */
public interface ShopSearchContract {

    interface ShopSearchView {
        void showError(String error);

        void showList(List<ShopListBean> data);
    }

    interface ShopSearchPresenter {
        void search(String keyword, int page);

        void showError(String error);

        void showList(List<ShopListBean> data);
    }

    interface ShopSearchModel {
        void search(String keyword, int page);
    }
}
