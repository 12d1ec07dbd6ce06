/*
 * Declares the three roles of the reporter sign-up flow: the model sends the token and sign-up
 * requests, and the view receives their outcomes. The presenter interface combines both sets, so
 * it can forward requests down to the model and results up to the view.
 */
package com.elledor.school.school.reporter.sign;

import com.elledor.webtv.commonlib.entity.UpTokenBean;

public interface SchoolReportSignContract {

    interface SchoolReportSignModel{

        void getUpToken(boolean isOnClick);

        void signUp(String username, String realName, int sex, String phone, int age, int schoolId, String schoolName, String imageUrl);
    }

    interface SchoolReportSignPresenter {

        void onSignResult(boolean success, String info);

        void onTokenLoaded(UpTokenBean upTokenBean, boolean isOnClick);

        void onSignError(boolean isOnClick);

        void getUpToken(boolean isOnClick);

        void signUp(String username, String realName, int sex, String phone, int age, int schoolId, String schoolName, String imageUrl);
    }

    interface SchoolReportSignView {

        void onSignResult(boolean success, String info);

        void onTokenLoaded(UpTokenBean upTokenBean, boolean isOnClick);

        void onSignError(boolean isOnClick);

    }
}
