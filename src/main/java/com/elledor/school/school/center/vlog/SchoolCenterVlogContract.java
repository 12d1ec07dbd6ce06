/*
 * Declares the roles for the user's vlog list: themes load first, then vlogs are paged per theme.
 * The isLoadMore flag tells the view whether a result or failure belongs to a next-page load or to
 * a full reload.
 */
package com.elledor.school.school.center.vlog;

import com.elledor.webtv.commonlib.entity.school.SchoolThemeBean;
import com.elledor.webtv.commonlib.entity.school.SchoolVlogBean;

import java.util.List;

public interface SchoolCenterVlogContract {
    //Model层
    interface SchoolCenterVlogModel {
        void loadThemes(String userId);
        /**
         * In the fragment, lastId 0 asks for the first page; later calls pass the id of the last
         * vlog already shown.
         */
        void loadVlogs(String userId, int themeId, int lastId);
    }
    //View层
    interface SchoolCenterVlogView {
        void showThemes(List<SchoolThemeBean> themes);
        void showVlogs(List<SchoolVlogBean> vlogs, boolean isLoadMore);
        void showLoadFailure(String error, boolean isLoadMore);
        void showMessage(String message);
    }
    //Presenter层
    interface SchoolCenterVlogPresenter {
        void loadThemes(String userId);
        void loadVlogs(String userId, int themeId, int lastId);
        void showLoadFailure(String error, boolean isLoadMore);
        void showMessage(String message);

        void showVlogs(List<SchoolVlogBean> vlogs, boolean isLoadMore);

        void showThemes(List<SchoolThemeBean> themes);
    }
}
