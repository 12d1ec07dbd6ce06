package com.elledor.school.school.column.course;

import com.elledor.webtv.commonlib.entity.school.SchoolCourseListBean;

import java.util.List;

/**
 * Roles of a school's course (album) list. The boolean is true for a load-more (lastId non-zero).
 */
public interface SchoolColumnCourseContract {
    interface SchoolColumnCourseModel {
        void loadCourses(int schoolId, int lastId, int lastViewCount);
    }

    interface SchoolColumnCourseView {
        void showCourses(List<SchoolCourseListBean> courses, boolean isLoadMore);

        void showLoadError(String message, boolean isLoadMore);
    }

    interface SchoolColumnCoursePresenter {
        void loadCourses(int schoolId, int lastId, int lastViewCount);

        void showCourses(List<SchoolCourseListBean> courses, boolean isLoadMore);

        void showLoadError(String message, boolean isLoadMore);
    }
}
