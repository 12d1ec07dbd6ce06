/*
 * Defines the three roles of the report screen. The view receives results, the model makes the
 * network calls, and the presenter mirrors both sides. The boolean type passed to requestToken
 * comes back unchanged in onTokenLoaded or onSubmitFailed. It marks whether the token fetch
 * belongs to a submission.
 */
package com.elledor.school.school.reporter.publish;

import com.elledor.webtv.commonlib.entity.UpTokenBean;

public interface SchoolReportPublishContract {

    interface SchoolReportPublishView {
        void onSubmitResult(boolean result, String message);
        void onTokenLoaded(UpTokenBean bean, boolean type);
        void onSubmitFailed(boolean type);
    }

    interface SchoolReportPublishModel {
        void postReport(String username, String content, String thumb);
        void requestToken(boolean type);
    }

    interface SchoolReportPublishPresenter{
        void postReport(String username, String content, String thumb);
        void requestToken(boolean type);
        void onSubmitResult(boolean result, String message);
        void onTokenLoaded(UpTokenBean bean, boolean type);
        void onSubmitFailed(boolean type);
    }
}
