/*
 * Declares the car detail screen's three roles: the model fetches by topic id, the presenter
 * passes requests down and results up, and the view renders a post or an error.
 */
package com.elledor.webtv.module_circle.circle.car.detail;

import com.elledor.webtv.commonlib.entity.circle.CircleCarDetailBean;

public interface FSCarDetailContract {
    interface FSCarDetailView {
        void showDetail(CircleCarDetailBean bean);

        void showError(String msg);
    }

    interface FSCarDetailPresenter {
        void showDetail(CircleCarDetailBean bean);

        void showError(String msg);

        void loadDetail(int topicId);
    }

    interface FSCarDetailModel {
        void loadDetail(int topicId);
    }
}
