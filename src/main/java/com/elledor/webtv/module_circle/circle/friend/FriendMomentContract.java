/*
 * Defines the three roles of the friend-circle screen. The view calls presenter actions such as
 * follow, comment and paging, and the presenter forwards them to the model. The model's network
 * callbacks come back through the presenter's show/on methods to the matching view methods. The
 * presenter's callback half mirrors the view, except that one showStatus method with an int code
 * takes the place of the view's separate refresh, empty, no-more and error methods. The ImageView
 * and position arguments ride unchanged from request to callback, so the view can update the exact
 * item that was tapped.
 */
package com.elledor.webtv.module_circle.circle.friend;

import android.content.Context;
import android.widget.ImageView;

import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;

import java.util.List;

/**
 * 我的好友圈契约类
 */
public interface FriendMomentContract {
    interface FriendPresenter {
        void showMoments(List<CircleHomeBean> friendMoments,boolean isLoadMore);
        void showEmptyFriends();
        void showFollowFailure(String msg, ImageView iv_follow);
        void onFollowSuccess(ImageView iv_follow,int position);
        void onUnfollowSuccess(ImageView iv_unfollow, int i);
        /**
         * The int selects which view status method runs; FriendMomentPresenter holds the mapping
         * from code to method.
         */
        void showStatus(int i, String noMore);
        void follow(String userId, ImageView iv_follow, int position);
        void unfollow(String userId, ImageView iv_unfollow, int position);
        void showUnfollowFailure(String msg, ImageView iv_unfollow);
        void comment(String momentId, String content, String commentId);
        String rewardCommentCoin(Context context);
        void loadNewFriends();
        /**
         * Paging is keyed by the id of the last moment already shown; FriendMomentModel treats "0"
         * as a request for the first page.
         */
        void loadFriendMoments(String lastMomentId);
        void showCommentError(String message);
        void showNewFriends(List<CircleHomeBean.User> list);
        void onCommentSuccess(int position, String message, int type);
    }

    interface FriendModel {
        void follow(String userId, ImageView iv_follow, int position);
        void unfollow(String userId, ImageView iv_unfollow, int position);
        void comment(String momentId, String content, String commentId);
        String rewardCommentCoin(Context context);
        void loadNewFriends();
        void loadFriendMoments(String lastMomentId);
    }

    interface FriendView {
        void showMoments(List<CircleHomeBean> friendMoments,boolean isLoadMore);
        void showEmptyFriends();
        void showFollowFailure(String msg, ImageView iv_follow);
        void onFollowSuccess(ImageView iv_follow,int position);
        void onUnfollowSuccess(ImageView iv_unfollow, int i);
        void showFirstPageError(String msg);
        void showUnfollowFailure(String msg, ImageView iv_unfollow);
        void showRefreshMessage(String hintMessage);
        void showEmptyMoments(String msg);
        void showLoadMoreError(String msg);
        void showCommentError(String message);
        void showNewFriends(List<CircleHomeBean.User> list);
        void showNoMoreMoments(String noMore);
        void onCommentSuccess(int position, String message, int type);
    }
}
