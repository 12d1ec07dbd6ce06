/*
 * Relays the course list between view and model. loadCourses passes school id, last id and last
 * view count to the model. The model answers through showCourses or showLoadError, which forward
 * to the view with the load-more flag untouched.
 */
package com.elledor.school.school.column.course;

import com.elledor.webtv.commonlib.entity.school.SchoolCourseListBean;

import java.util.List;

/**
 * Pass-through between the course list view and its model.
 */
public class SchoolColumnCoursePresenter implements SchoolColumnCourseContract.SchoolColumnCoursePresenter {
    private SchoolColumnCourseContract.SchoolColumnCourseView view;
    private SchoolColumnCourseModel model;

    public SchoolColumnCoursePresenter(SchoolColumnCourseContract.SchoolColumnCourseView view) {
        this.view = view;
        // Each presenter builds its own model and hands itself in as the model's callback.
        this.model = new SchoolColumnCourseModel(this);
    }

    @Override
    public void loadCourses(int schoolId, int lastId, int lastViewCount) {
        model.loadCourses(schoolId, lastId, lastViewCount);
    }

    @Override
    public void showCourses(List<SchoolCourseListBean> courses, boolean isLoadMore) {
        view.showCourses(courses, isLoadMore);
    }

    @Override
    public void showLoadError(String message, boolean isLoadMore) {
        view.showLoadError(message, isLoadMore);
    }
}
