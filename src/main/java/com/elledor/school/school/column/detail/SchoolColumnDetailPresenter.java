/*
 * Relays between the activity and the model: loadDetail goes to a model built in the constructor
 * with this presenter as its callback, and the model's showDetail and showError pass straight to
 * the view. No state is held besides those two references.
 */
package com.elledor.school.school.column.detail;

import com.elledor.webtv.commonlib.entity.school.SchoolDetailBean;

public class SchoolColumnDetailPresenter implements SchoolColumnDetailContract.SchoolColumnDetailPresenter {

    private SchoolColumnDetailModel model;
    private SchoolColumnDetailContract.SchoolColumnDetailView view;

    public SchoolColumnDetailPresenter(SchoolColumnDetailContract.SchoolColumnDetailView view) {
        this.view = view;
        model = new SchoolColumnDetailModel(this);
    }

    @Override
    public void showError(String msg) {
        view.showError(msg);
    }

    @Override
    public void loadDetail(int schoolId) {
        model.loadDetail(schoolId);
    }

    @Override
    public void showDetail(SchoolDetailBean detail) {
        view.showDetail(detail);
    }
}
