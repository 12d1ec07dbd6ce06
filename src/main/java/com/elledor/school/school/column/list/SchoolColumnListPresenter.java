/*
 * Relays calls between the column list view and its model without changing them: loadList goes to
 * SchoolColumnListModel, whose replies come back through showList and showError and are forwarded
 * to the view.
 */
package com.elledor.school.school.column.list;

import com.elledor.webtv.commonlib.entity.school.SchoolListBean;

import java.util.List;

public class SchoolColumnListPresenter implements SchoolColumnListContract.SchoolColumnListPresenter {
    private SchoolColumnListContract.SchoolColumnListView view;

    private SchoolColumnListModel model;

    public SchoolColumnListPresenter(SchoolColumnListContract.SchoolColumnListView view) {
        this.view = view;
        // The model receives this presenter so its asynchronous replies return here; view and
        // model are set only in this constructor.
        this.model = new SchoolColumnListModel(this);
    }

    @Override
    public void showList(List<SchoolListBean> list, boolean isRefresh) {
        // Passes the batch and its isRefresh flag to the view unchanged.
        view.showList(list,isRefresh);
    }

    @Override
    public void loadList(int type, int lastId) {
        model.loadList(type,lastId);
    }

    @Override
    public void showError(String message, boolean isRefresh) {
        // Forwards the message and flag as given; the view decides between toast and full-screen
        // error.
        view.showError(message, isRefresh);
    }
}
