/*
 * Declares the three roles of the followed-user list screen. The view shows lists, errors and
 * follow results, the presenter relays calls in both directions, and the model performs the
 * requests. Actions flow from view to presenter to model, and results flow back from model to
 * presenter to view. The ImageView and position arguments pass unchanged from a follow or unfollow
 * request to its success callback. In the success callbacks, the parameter named errorMsg carries
 * the success message.
 */
package com.elledor.webtv.module_circle.circle.fs.userlist;

import android.widget.ImageView;

import com.elledor.webtv.commonlib.entity.circle.FollowUserList;

import java.util.List;

public interface FollowUserListContract {
    /**
     * Implemented by FollowUserListActivity. All calls come from the presenter.
     */
    interface UserListView {
        /**
         * 显示异常
         */
        void showLoadError(String errorMsg);

        /**
         * 显示刷新异常
         */
        void showRefreshError(String errorMsg);

        /**
         * 关注失败提示
         */
        void showFollowError(String errorMsg);

        /**
         * 显示取关失败提示
         */
        void showUnfollowError(String errorMsg);

        /**
         * 取消关注成功
         */
        void onUnfollowSuccess(String errorMsg, ImageView imageView, int position);

        /**
         * 关注成功
         */
        void onFollowSuccess(String errorMsg, ImageView imageView, int position);

        /**
         * 显示用户集合
         */
        void showUserList(List<FollowUserList> userList);
    }

    /**
     * Repeats the view's callbacks, so the model talks only to the presenter and never to the
     * view.
     */
    interface UserListPresenter {
        /**
         * 关注
         */
        void follow(String dstUsername, ImageView imageView, int position);

        /**
         * 取关
         */
        void unfollow(String dstUsername, ImageView imageView, int position);

        /**
         * 加载用户集合
         */
        void loadUserList();

        /**
         * 按固定站点加载用户集合
         */
        void loadDefaultUserList();

        /**
         * 调度异常
         */
        void dispatchLoadError(int type, String errorMsg);

        /**
         * 显示用户集合
         */
        void showUserList(List<FollowUserList> userList);

        /**
         * 关注成功
         */
        void onFollowSuccess(String errorMsg, ImageView imageView, int position);

        /**
         * 取消关注成功
         */
        void onUnfollowSuccess(String errorMsg, ImageView imageView, int position);

        /**
         * 取消关注失败
         */
        void showUnfollowError(String errorMsg);

        /**
         * 关注失败
         */
        void showFollowError(String errorMsg);
    }

    /**
     * Both loading methods send the same request. They differ only in which error type they report
     * through dispatchLoadError.
     */
    interface UserListModel {
        /**
         * 关注
         */
        void follow(String dstUsername, ImageView imageView, int position);

        /**
         * 取关
         */
        void unfollow(String dstUsername, ImageView imageView, int position);

        /**
         * 加载关注用户集合
         */
        void loadUserList();

        /**
         * 按固定站点加载关注用户集合
         */
        void loadDefaultUserList();
    }
}
