/*
 * Passes calls straight between the reporter view and SchoolReporterModel: loadData goes down to
 * the model, and the model's results go up to the view unchanged. The constructor builds the model
 * with this presenter, so the pair is wired before any call.
 */
package com.elledor.school.school.reporter;

import com.elledor.webtv.commonlib.entity.school.SchoolReporterHomeBean;

public class SchoolReporterPresenter implements SchoolReporterContract.SchoolReporterPresenter {
    private SchoolReporterContract.SchoolReporterView view;
    private SchoolReporterModel model;

    public SchoolReporterPresenter(SchoolReporterContract.SchoolReporterView view) {
        this.view = view;
        this.model = new SchoolReporterModel(this);
    }

    @Override
    public void loadData() {
        model.loadData();
    }

    @Override
    public void showError(String msg) {
        view.showError(msg);
    }


    @Override
    public void showHomeData(SchoolReporterHomeBean result) {
        view.showHomeData(result);
    }
}
