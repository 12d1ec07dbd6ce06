/*
 * Declares the three roles of the follow/topic feed screen: a model that runs network requests, a
 * presenter, and a view that shows results. Actions such as follow, unfollow, sendComment and the
 * loads enter the presenter, which forwards them to the model. The model's asynchronous callbacks
 * report back to the presenter, which forwards them to the view. The presenter also turns a
 * numeric showMessage type into one of the view's message methods.
 */
package com.elledor.webtv.module_circle.circle.fs.home;

import android.content.Context;
import android.widget.ImageView;

import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;
import com.elledor.webtv.commonlib.entity.circle.FollowHomeUserBean;

import java.util.List;

public interface FSFollowContract {

    /**
     * Every void method here only starts a request. Its outcome arrives later through a
     * FriendPresenter callback, not through a return value.
     */
    interface FriendModel {

        /**
         * followTv and position travel with the request unchanged, so the success or error
         * callback can update the same row and button.
         */
        void follow(String dstUsername, ImageView followTv, int position);

        void unfollow(String dstUsername, int position);

        void sendComment(String topicId, String content, String replyId);

        String gainIntegral(Context mContext);

        void loadNewFriends();

        /**
         * In FSFollowModel the boolean chooses between the followed-users feed and the home feed;
         * it does not decide whether to append.
         */
        void loadTopics(String lastId, boolean isAdd);
    }

    /**
     * Receives results from the model through the show/update methods, and forwards its remaining
     * methods, which mirror FriendModel, to the model.
     */
    interface FriendPresenter {

        void showTopicList(List<CircleHomeBean> list, boolean isAdd);

        void showNewFriendsError();

        void showFollowError(String errorMsg, ImageView followTv);

        void showNewFriends(FollowHomeUserBean bean);

        void updateFollowState(ImageView followTv, int position);

        /**
         * Only the presenter takes a numeric message type; the view side has a separate method for
         * each kind of message.
         */
        void showMessage(int type, String msg);

        void follow(String dstUsername, ImageView followTv, int position);

        void unfollow(String s, int position);

        void sendComment(String topicId, String content, String replyId);

        String gainIntegral(Context activity);

        void loadNewFriends();

        void loadTopics(String lastId, boolean isAdd);

        void showCommentError(String errorMsg);

        void updateUnfollowState(int position);

        void showUnfollowError(String errorMsg);

        void showCommentSuccess(int type, String msg, int flag);
    }

    /**
     * The display side. Its showTopicList and error methods receive exactly what the presenter
     * relays, with no further filtering.
     */
    interface FriendView {

        /**
         * The model passes isAdd as true only when the list came from a page after the first, that
         * is, when lastId is not "0".
         */
        void showTopicList(List<CircleHomeBean> list, boolean isAdd);

        void showNewFriendsError();

        void showFollowError(String errorMsg, ImageView followTv);

        void showNewFriends(FollowHomeUserBean bean);

        void updateFollowState(ImageView followTv, int position);

        void showLoadError(String msg);

        void showNetworkError(String msg);

        void showServerError(String msg);

        void showToast(String s);

        void showCommentError(String errorMsg);

        void updateUnfollowState(int position);

        void showUnfollowError(String errorMsg);

        void showNoMore(String msg);

        void showCommentSuccess(int type, String msg, int flag);
    }
}
