/*
 * Relays calls between the report view and its model without changing them. Requests go from the
 * view to the model, and the model's results go back to the view. The presenter creates its own
 * model, so the view only has to construct the presenter.
 */
package com.elledor.school.school.reporter.publish;

import com.elledor.webtv.commonlib.entity.UpTokenBean;

public class SchoolReportPublishPresenter implements SchoolReportPublishContract.SchoolReportPublishPresenter {

    private SchoolReportPublishModel model;
    private SchoolReportPublishContract.SchoolReportPublishView view;

    public SchoolReportPublishPresenter(SchoolReportPublishContract.SchoolReportPublishView view){
        this.view = view;
        // The model gets this presenter as its callback target, so network results come back here.
        this.model = new SchoolReportPublishModel(this);
    }

    @Override
    public void postReport(String username, String content, String thumb) {
        model.postReport(username, content, thumb);
    }

    @Override
    public void requestToken(boolean type) {
        model.requestToken(type);
    }

    @Override
    public void onSubmitResult(boolean result, String message) {
        view.onSubmitResult(result, message);
    }

    @Override
    public void onTokenLoaded(UpTokenBean bean, boolean type) {
        view.onTokenLoaded(bean,type);
    }

    @Override
    public void onSubmitFailed(boolean type) {
        view.onSubmitFailed(type);
    }
}
