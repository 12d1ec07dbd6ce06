/*
 * Mediates between the view and SchoolMainModel: view actions go to the model, and the model's
 * results and errors are handed back to the view unchanged.
 */
package com.elledor.school.school.home;

import com.elledor.webtv.commonlib.entity.school.SchoolMainBean;

public class SchoolMainPresenter implements SchoolMainContract.SchoolMainPresenter {
    private SchoolMainModel model;
    private SchoolMainContract.SchoolMainView view;

    public SchoolMainPresenter(SchoolMainContract.SchoolMainView view) {
        this.view = view;
        // The model is built with this presenter so that its asynchronous callbacks can reach the
        // view held above.
        this.model = new SchoolMainModel(this);
    }

    @Override
    public void onRefreshFinished(boolean success, String msg) {
        view.onRefreshFinished(success, msg);
    }

    @Override
    public void onLoadError(String msg) {
        view.showError(msg);
    }

    @Override
    public void loadPage(String name, int actId) {
        model.requestData(name, actId);
    }

    @Override
    public void getData() {
        model.getData();
    }

    @Override
    public void showSchoolMain(SchoolMainBean bean) {
        view.showSchoolMain(bean);
    }
}
