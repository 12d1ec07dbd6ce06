/*
 * Splits the activity-detail screen into view, presenter and model roles. The presenter interface
 * carries both requests from the view and results coming back from the model.
 */
package com.elledor.school.school.reporter.detail;

import com.elledor.webtv.commonlib.entity.school.SchoolReporterActBean;

public interface SchoolReporterActDetailContract {

    interface SchoolReporterActDetailView {
        void showError(String msg);
        void showDetail(SchoolReporterActBean bean);
        void onSignResult(boolean isSuccess,String msg);
    }

    /**
     * Its showError, showDetail and onSignResult methods receive model results, and the other two
     * take view requests.
     */
    interface SchoolReporterActDetailPresenter {
        void loadDetail(String username, int actId);
        void showError(String msg);

        void signUp(String username, int actId);

        void onSignResult(boolean isSuccess, String msg);

        void showDetail(SchoolReporterActBean bean);
    }

    interface SchoolReporterActDetailModel {
        void loadDetail(String username, int actId);

        void signUp(String username, int id);
    }
}
