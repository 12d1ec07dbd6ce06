/*
 * Defines the view, presenter and model roles of the reporter home screen: a load request goes in
 * through loadData, and its result comes back either as home data or as an error message.
 */
package com.elledor.school.school.reporter;

import com.elledor.webtv.commonlib.entity.school.SchoolReporterHomeBean;

public interface SchoolReporterContract {
    interface SchoolReporterView {
        void showHomeData(SchoolReporterHomeBean schoolReporterHomeBean);

        void showError(String msg);
    }

    interface SchoolReporterPresenter {
        void loadData();

        void showHomeData(SchoolReporterHomeBean schoolReporterHomeBean);

        void showError(String msg);
    }

    interface SchoolReporterModel {
        void loadData();
    }
}
