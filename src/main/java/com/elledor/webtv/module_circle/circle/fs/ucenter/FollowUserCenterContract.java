/*
 * Declares the model, presenter and view roles for the feed of followed users. Paging uses a
 * lastId cursor: loadFollowing takes the username and the id to continue after. Results reach the
 * view through showUsers or through one of its status callbacks for empty, error, network or toast
 * states.
 */
package com.elledor.webtv.module_circle.circle.fs.ucenter;

import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;

import java.util.List;

public interface FollowUserCenterContract {

    interface FollowUserCenterModel {
        void loadFollowing(String username, String lastId);
    }

    interface FollowUserCenterPresenter {
        void loadUsers(int targetId, String lastId);

        void loadFollowing(String username, String lastId);

        void showUsers(List<CircleHomeBean> userBeans);
    }

    interface FollowUserCenterView {
        void showUsers(List<CircleHomeBean> userBeans);

        void showNetworkError(String message);

        void showEmpty(String message);

        void showLoadError(String message);

        void showFailure(String message);

        void showToast(String message);

        void finishRefresh(String message);

        void showTip(String message);
    }
}
