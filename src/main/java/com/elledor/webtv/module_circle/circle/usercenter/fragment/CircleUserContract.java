/*
 * Declares the three roles of the user-center circle screen: a view that renders topics and user
 * lists, a presenter that carries load requests down and results back up, and a model that runs
 * the loads.
 */
package com.elledor.webtv.module_circle.circle.usercenter.fragment;

import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;

import java.util.List;

public interface CircleUserContract {
    interface CircleUserView {
        void showUserListError(String msg);

        /**
         * In the model, isRefresh is computed as lastTopicId not equal to "0", so it is true for a
         * follow-on page and false for the first page.
         */
        void showLoadError(String msg, boolean isRefresh);

        void appendTopics(List<CircleHomeBean> topics, boolean isRefresh);

        void showUsers(List<CircleHomeBean.User> users);
    }

    interface CircleUserPresenter {
        void showUserListError(String msg);

        void showLoadError(String msg, boolean isRefresh);

        void appendTopics(List<CircleHomeBean> topics, boolean isRefresh);

        void loadFansList();

        void loadMoreTopics(String lastId);

        void loadFollowList();

        void showUsers(List<CircleHomeBean.User> users);
    }

    interface CircleUserModel {
        void loadFansList();

        void loadMoreTopics(String lastId);

        void loadFollowList();
    }
}
