package com.elledor.school.school.vlog.theme;

import com.elledor.webtv.commonlib.entity.school.SchoolThemeBean;

import java.util.List;

/**
 * Roles of the vlog theme list. The boolean is true for a load-more (lastId non-zero).
 */
public interface SchoolVlogThemeListContract {
    interface SchoolVlogThemeListModel {
        void requestThemes(int lastId);
    }

    interface SchoolVlogThemeListView {
        void showThemes(List<SchoolThemeBean> themes, boolean isLoadMore);

        void showLoadError(String msg, boolean isLoadMore);
    }

    interface SchoolVlogThemeListPresenter {
        void loadThemes(int lastId);

        void onThemesLoaded(List<SchoolThemeBean> themes, boolean isLoadMore);

        void onLoadError(String msg, boolean isLoadMore);
    }
}
