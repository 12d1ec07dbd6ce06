/*
 * Declares the three roles of the school column list: the view shows a batch or an error, the
 * presenter relays between view and model, and the model fetches one batch per column type and
 * lastId cursor.
 */
package com.elledor.school.school.column.list;

import com.elledor.webtv.commonlib.entity.school.SchoolListBean;

import java.util.List;

public interface SchoolColumnListContract {
     interface SchoolColumnListModel {
        void loadList(int type, int lastId);
    }

     interface SchoolColumnListView {
        void showList(List<SchoolListBean> list, boolean isRefresh);

        void showError(String message, boolean isRefresh);
    }
     interface SchoolColumnListPresenter {
        void showList(List<SchoolListBean> list, boolean isRefresh);

        void loadList(int type, int lastId);

        void showError(String message, boolean isRefresh);
    }
}
