package com.elledor.school.school.center.activity;

import com.elledor.webtv.commonlib.entity.school.SchoolReporterActBean;

import java.util.List;

/**
 * Roles of the user's reporter activity list. The boolean is true for a load-more (lastId non-zero).
 */
public interface SchoolCenterActContract {
    interface SchoolCenterActModel {
        void loadReporterActs(String userName, int lastId);
    }

    interface SchoolCenterActView {
        void onLoadSuccess(List<SchoolReporterActBean> data, boolean isLoadMore);

        void onLoadError(String message, boolean isLoadMore);
    }

    interface SchoolCenterActPresenter {
        void loadActList(String userName, int lastId);

        void loadSuccess(List<SchoolReporterActBean> data, boolean isLoadMore);

        void loadError(String message, boolean isLoadMore);
    }
}
