/*
 * Relays between the clue screen and SchoolReportClueModel without changing any value: submitClue
 * and loadToken go down to saveClue and loadToken, and the three result callbacks go up to the
 * view. The constructor builds the model with this presenter, so the model's asynchronous
 * callbacks reach this instance and then the view it was created with.
 */
package com.elledor.school.school.reporter.clue;

import com.elledor.webtv.commonlib.entity.UpTokenBean;

public class SchoolReportCluePresenter implements SchoolReportClueContact.SchoolReportCluePresenter {
    private SchoolReportClueContact.SchoolReportClueView view;
    private SchoolReportClueModel model;

    public SchoolReportCluePresenter(SchoolReportClueContact.SchoolReportClueView view) {
        this.view = view;
        this.model = new SchoolReportClueModel(this);
    }

    @Override
    public void submitClue(String userName, String title, String content, String location, String phone, double longitude, double latitude, String images) {
        // submitClue maps to the model's saveClue with the same argument order.
        model.saveClue(userName,title,content,location,phone,longitude,latitude,images);
    }

    @Override
    public void loadToken(boolean isSaveContent) {
        model.loadToken(isSaveContent);
    }

    @Override
    public void onSubmitFinished(boolean success,String msg) {
        view.onSubmitFinished(success,msg);
    }

    @Override
    public void onSubmitFailed(boolean isSaveContent) {
        view.onSubmitFailed(isSaveContent);
    }

    @Override
    public void onTokenLoaded(UpTokenBean token, boolean isSaveContent) {
        view.onTokenLoaded(token,isSaveContent);
    }
}
