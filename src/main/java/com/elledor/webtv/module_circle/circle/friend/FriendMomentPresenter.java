/*
 * Sits between the friend-circle view and FriendMomentModel. Action methods forward straight to
 * the model, and the model's callbacks forward to the view. The constructor creates the model with
 * this presenter, so the view must be supplied before any action runs. Nearly every method is a
 * one-line pass-through; showStatus is where a numeric code is turned into a specific view call.
 */
package com.elledor.webtv.module_circle.circle.friend;

import android.content.Context;
import android.widget.ImageView;

import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;

import java.util.List;

public class FriendMomentPresenter implements FriendMomentContract.FriendPresenter {
    private FriendMomentContract.FriendView view;
    private FriendMomentModel model;

    /**
     * The view is stored before the model is created, because the model keeps this presenter and
     * its callbacks end in calls on view.
     */
    public FriendMomentPresenter(FriendMomentContract.FriendView friendView){
        this.view = friendView;
        model = new FriendMomentModel(this);
    }

    @Override
    public void showMoments(List<CircleHomeBean> friendMoments, boolean isLoadMore) {
        view.showMoments(friendMoments,isLoadMore);
    }

    @Override
    public void showEmptyFriends() {
        view.showEmptyFriends();
    }

    @Override
    public void showFollowFailure(String msg, ImageView iv_follow) {
        view.showFollowFailure(msg, iv_follow);
    }

    @Override
    public void onFollowSuccess(ImageView iv_follow, int position) {
        view.onFollowSuccess(iv_follow,position);
    }

    @Override
    public void onUnfollowSuccess(ImageView iv_unfollow, int i) {
        view.onUnfollowSuccess(iv_unfollow,i);
    }

    /**
     * Code 0 shows a refresh message, 1 and 5 a load-more error, 2 empty moments, 3 no more
     * moments and 4 a first-page error. FriendMomentModel sends codes 2 to 5. A code outside 0–5
     * matches no case and makes no view call.
     */
    @Override
    public void showStatus(int i, String noMore) {
        switch (i){
            case 0:
                view.showRefreshMessage(noMore);
                break;
            case 1:
                view.showLoadMoreError(noMore);
                break;
            case 2:
                view.showEmptyMoments(noMore);
                break;
            case 3:
                view.showNoMoreMoments(noMore);
                break;
            case 4:
                view.showFirstPageError(noMore);
                break;
            case 5:
                view.showLoadMoreError(noMore);
                break;
        }
    }

    @Override
    public void follow(String userId, ImageView iv_follow, int position) {
        model.follow(userId,iv_follow,position);
    }

    @Override
    public void unfollow(String userId, ImageView iv_unfollow, int position) {
        model.unfollow(userId,iv_unfollow,position);
    }

    @Override
    public void showUnfollowFailure(String msg, ImageView iv_unfollow) {
        view.showUnfollowFailure(msg,iv_unfollow);
    }

    @Override
    public void comment(String momentId, String content, String commentId) {
        model.comment(momentId,content,commentId);
    }

    @Override
    public String rewardCommentCoin(Context context) {
        // Returns whatever the model returns, which in FriendMomentModel is always null.
        return model.rewardCommentCoin(context);
    }

    @Override
    public void loadNewFriends() {
        model.loadNewFriends();
    }

    @Override
    public void loadFriendMoments(String lastMomentId) {
        model.loadFriendMoments(lastMomentId);
    }

    @Override
    public void showCommentError(String message) {
        view.showCommentError(message);
    }

    @Override
    public void showNewFriends(List<CircleHomeBean.User> list) {
        view.showNewFriends(list);
    }

    /**
     * momentId here is the post id that FriendMomentModel takes from the comment response.
     */
    @Override
    public void onCommentSuccess(int momentId, String message, int type) {
        view.onCommentSuccess(momentId,message,type);
    }
}
