/*
 * Declares the view, presenter and model roles for loading union sections. The model fetches by id
 * and type, and results or errors return through the presenter's showUnions and showError to the
 * view.
 */
package com.elledor.webtv.module_news.news.union.union;

import com.elledor.webtv.commonlib.entity.news.UnionBean;

import java.util.List;

public interface UnionContract {

    interface UnionView {

        void showError(String msg);

        void showUnions(List<UnionBean> list);

    }

    interface UnionPresenter {
        void showError(String msg);

        void showUnions(List<UnionBean> list);

        void loadUnions(String id, int type);
    }

    interface UnionModel {
        void loadUnions(String id, int type);
    }
}
