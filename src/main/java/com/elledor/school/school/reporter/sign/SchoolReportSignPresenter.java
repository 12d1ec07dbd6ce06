/*
 * Relays between view and model without logic of its own. Requests from the view go to a model
 * that it builds with itself as the callback target. Each model callback passes unchanged to the
 * view, including the isOnClick flag.
 */
package com.elledor.school.school.reporter.sign;

import com.elledor.webtv.commonlib.entity.UpTokenBean;

public class SchoolReportSignPresenter implements SchoolReportSignContract.SchoolReportSignPresenter {
    private SchoolReportSignContract.SchoolReportSignView view;
    private SchoolReportSignModel model;

    public SchoolReportSignPresenter(SchoolReportSignContract.SchoolReportSignView view) {
        this.view = view;
        // Passing this lets the model's asynchronous callbacks come back through this presenter to
        // the view.
        this.model = new SchoolReportSignModel(this);
    }

    @Override
    public void onSignResult(boolean success, String info) {
        view.onSignResult(success, info);
    }

    @Override
    public void onTokenLoaded(UpTokenBean upTokenBean, boolean isOnClick) {
        view.onTokenLoaded(upTokenBean,isOnClick);
    }

    @Override
    public void onSignError(boolean isOnClick) {
        view.onSignError(isOnClick);
    }

    @Override
    public void getUpToken(boolean isOnClick) {
        model.getUpToken(isOnClick);
    }

    @Override
    public void signUp(String userName, String realName, int sex, String phone, int age, int schoolId, String schoolName, String imageUrl) {
        model.signUp(userName,realName,sex,phone,age,schoolId,schoolName,imageUrl);
    }
}
