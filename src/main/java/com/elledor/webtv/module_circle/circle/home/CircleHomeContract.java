/*
 * Declares the three roles of the circle home screen. The model fetches topics, the presenter
 * receives tags or an error code, and the view shows tags, an empty state or a failure.
 */
package com.elledor.webtv.module_circle.circle.home;

import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;

import java.util.List;

/**
 * 圈子首页的mvp契约接口
 *
 */

public interface CircleHomeContract {

    interface CircleView {

        void showErrorMessage(String message);

        void showTags(List<CircleHomeBean.TagList> tags);

        void showEmpty(String message);

        void showLoadFailed(String message);
    }

    interface CircleModel {
        void getTopic();
    }

    interface CirclePresenter {
        void showTopicError(int code, String errorMessage);

        void showTags(List<CircleHomeBean.TagList> tags);

        void getTopic();
    }
}
