/*
 * Declares the view, presenter and model roles for the recommended-user screen. The presenter
 * interface repeats the view's callbacks so it can receive results from the model and pass them
 * on. Follow and unfollow carry a row position through the round trip so the view can update that
 * row.
 */
package com.elledor.webtv.module_circle.circle.fs.userlist.hot;

import android.widget.ImageView;

import com.elledor.webtv.commonlib.entity.circle.FollowRecUserListBean;

public interface FollowHotUserListContract {
    interface HotUserListView {
        void showRecommendList(FollowRecUserListBean bean);
        void showLoadError(String msg);
        void showEmptyError(String msg);
        //关注
        void onFollowSuccess(String msg, ImageView followBtn, int position);
        void showFollowFailed(String msg);
        //取消关注
        void onUnfollowSuccess(String msg, ImageView followBtn, int position);
        void showUnfollowFailed(String msg);
    }

    interface HotUserListPresenter {
        void loadData();
        void loadHotUsers();
        void showRecommendList(FollowRecUserListBean bean);
        /**
         * followBtn and position reappear in onFollowSuccess and onUnfollowSuccess. The activity
         * in this module passes null for followBtn and uses only the position.
         */
        void followUser(String username, ImageView followBtn, int position);
        void onFollowSuccess(String msg, ImageView followBtn, int position);
        void showFollowFailed(String msg);
        void unfollowUser(String username, ImageView followBtn, int position);
        void onUnfollowSuccess(String msg, ImageView followBtn, int position);
        void showUnfollowFailed(String msg);
        void updateListType(int listType, String info);
    }

    interface HotUserListModel {
        void loadData();
        void loadHotUsers();
        void followUser(String username, ImageView followBtn, int position);
        void unfollowUser(String username, ImageView followBtn, int position);
    }
}
