/*
 * Defines the three roles of the school home screen: the view renders a SchoolMainBean or an
 * error, the model requests data by url and type, and the presenter sits between them.
 */
package com.elledor.school.school.home;

import com.elledor.webtv.commonlib.entity.school.SchoolMainBean;

public interface SchoolMainContract {
    interface SchoolMainView {
        void onRefreshFinished(boolean loadMore, String errorMsg);

        void showError(String errorMsg);

        void showSchoolMain(SchoolMainBean bean);
    }

    interface SchoolMainModel {
        void requestData(String url, int type);

        void getData();
    }

    interface SchoolMainPresenter {
        void onRefreshFinished(boolean loadMore, String errorMsg);

        void onLoadError(String errorMsg);

        void loadPage(String url, int type);

        void getData();

        void showSchoolMain(SchoolMainBean bean);
    }
}
