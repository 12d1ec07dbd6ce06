/*
 * Declares the three roles of the theme-detail screen: the model requests a page by tag id and
 * cursor, and results or errors travel back through the presenter to the view.
 */
package com.elledor.school.school.vlog.theme.detail;

import com.elledor.webtv.commonlib.entity.school.SchoolVlogThemeDetailBean;

public interface SchoolVlogThemeDetailContract {
    // M层
    interface SchoolVlogThemeDetailModel {
        void requestThemeDetail(int tagId, int lastBoost, int lastId);
    }

    // V层
    interface SchoolVlogThemeDetailView {
        /**
         * isLoadMore separates appended pages from first pages, which replace the list.
         */
        void showThemeDetail(SchoolVlogThemeDetailBean schoolVlogThemeDetailBean, boolean isLoadMore);

        void showLoadError(String message, boolean isLoadMore);
    }

    // P层
    interface SchoolVlogThemeDetailPresenter {
        void loadThemeDetail(int tagId, int lastBoost, int lastId);

        void showThemeDetail(SchoolVlogThemeDetailBean schoolVlogThemeDetailBean, boolean isLoadMore);

        void showLoadError(String message, boolean isLoadMore);
    }
}
