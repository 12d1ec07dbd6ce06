/*
 * Passes calls between the detail screen and its model. The view's load and sign-up requests go to
 * the model. The model's detail, error and sign-up results go back to the view unchanged. Each
 * presenter owns one model that it creates itself.
 */
package com.elledor.school.school.reporter.detail;

import com.elledor.webtv.commonlib.entity.school.SchoolReporterActBean;

public class SchoolReporterActDetailPresenter implements SchoolReporterActDetailContract.SchoolReporterActDetailPresenter {

    private SchoolReporterActDetailContract.SchoolReporterActDetailView view;
    private SchoolReporterActDetailModel model;

    public SchoolReporterActDetailPresenter(SchoolReporterActDetailContract.SchoolReporterActDetailView view) {
        this.view = view;
        // Passing this presenter lets the model's asynchronous callbacks reach it, and through it
        // the view.
        this.model = new SchoolReporterActDetailModel(this);
    }

    @Override
    public void onSignResult(boolean isSuccess, String msg) {
        view.onSignResult(isSuccess,msg);
    }

    @Override
    public void showError(String msg) {
        view.showError(msg);
    }

    @Override
    public void loadDetail(String username, int actId) {
        model.loadDetail(username,actId);
    }

    @Override
    public void signUp(String username, int actId) {
        model.signUp(username,actId);

    }

    @Override
    public void showDetail(SchoolReporterActBean bean) {
        view.showDetail(bean);
    }
}
