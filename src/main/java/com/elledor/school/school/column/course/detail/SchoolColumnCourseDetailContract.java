/*
 * Declares the three roles of the course detail screen: the model fetches by albumId, the
 * presenter relays in both directions, and the view shows either an error message or the loaded
 * detail.
 */
package com.elledor.school.school.column.course.detail;

import com.elledor.webtv.commonlib.entity.school.SchoolCourseDetailBean;

public interface SchoolColumnCourseDetailContract {
    interface SchoolColumnCourseDetailModel{
        void requestDetail(int albumId);
    }

    interface SchoolColumnCourseDetailView{
        void showError(String message);

        void showCourseDetail(SchoolCourseDetailBean bean);
    }

    interface SchoolColumnCourseDetailPresenter{
        void showError(String message);

        void loadDetail(int albumId);

        void showCourseDetail(SchoolCourseDetailBean bean);
    }
}
