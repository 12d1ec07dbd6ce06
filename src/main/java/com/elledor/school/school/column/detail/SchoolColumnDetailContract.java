/*
 * Declares the view, model and presenter roles of this screen: the presenter forwards loadDetail
 * to the model, and the model reports through the presenter's showDetail or showError, which pass
 * on to the view.
 */
package com.elledor.school.school.column.detail;

import com.elledor.webtv.commonlib.entity.school.SchoolDetailBean;

public interface SchoolColumnDetailContract {

    interface SchoolColumnDetailView {

        void showDetail(SchoolDetailBean detail);

        void showError(String msg);

    }

    interface SchoolColumnDetailModel {

        void loadDetail(int schoolId);

    }

    interface SchoolColumnDetailPresenter {

        void showError(String msg);

        void loadDetail(int schoolId);

        void showDetail(SchoolDetailBean detail);
    }

}
