/*
 * Relays between the activity and the model: it creates the model with itself as the callback,
 * forwards loadDetail to it, and passes showError and showCourseDetail results straight to the
 * view. It keeps no state beyond these two references and does no checking of its own.
 */
package com.elledor.school.school.column.course.detail;

import com.elledor.webtv.commonlib.entity.school.SchoolCourseDetailBean;

public class SchoolColumnCourseDetailPresenter implements SchoolColumnCourseDetailContract.SchoolColumnCourseDetailPresenter{
    private SchoolColumnCourseDetailContract.SchoolColumnCourseDetailView view;
    private SchoolColumnCourseDetailModel model;

    public SchoolColumnCourseDetailPresenter(SchoolColumnCourseDetailContract.SchoolColumnCourseDetailView view){
        this.view = view;
        model = new SchoolColumnCourseDetailModel(this);
    }

    @Override
    public void showError(String message) {
        view.showError(message);
    }

    @Override
    public void loadDetail(int albumId) {
        model.requestDetail(albumId);
    }

    @Override
    public void showCourseDetail(SchoolCourseDetailBean bean) {
        view.showCourseDetail(bean);
    }
}
