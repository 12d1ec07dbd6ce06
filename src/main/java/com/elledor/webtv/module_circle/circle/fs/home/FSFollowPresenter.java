/*
 * Relays between FSFollowModel and the view. Action methods forward unchanged to the model, which
 * the constructor creates, and result methods forward unchanged to the view. The only logic is
 * showMessage, which maps a numeric type to one of the view's message methods. The model keeps a
 * reference back to this presenter, so the two are created together as a pair.
 */
package com.elledor.webtv.module_circle.circle.fs.home;

import android.content.Context;
import android.widget.ImageView;

import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;
import com.elledor.webtv.commonlib.entity.circle.FollowHomeUserBean;

import java.util.List;

public class FSFollowPresenter implements FSFollowContract.FriendPresenter {

    private FSFollowModel model;
    /**
     * Never null-checked. Every result method calls it directly whenever a response arrives.
     */
    private FSFollowContract.FriendView view;

    public FSFollowPresenter(FSFollowContract.FriendView view) {
        this.view = view;
        // FSFollowModel only stores this reference during construction and calls it from later
        // network callbacks, so the partly built presenter is never called back inside this
        // constructor.
        model = new FSFollowModel(this);
    }

    @Override
    public void showTopicList(List<CircleHomeBean> list, boolean isAdd) {
        view.showTopicList(list, isAdd);
    }

    @Override
    public void showNewFriendsError() {
        view.showNewFriendsError();
    }

    @Override
    public void showFollowError(String errorMsg, ImageView followTv) {
        view.showFollowError(errorMsg, followTv);
    }

    @Override
    public void showNewFriends(FollowHomeUserBean bean) {
        view.showNewFriends(bean);
    }

    @Override
    public void updateFollowState(ImageView followTv, int position) {
        view.updateFollowState(followTv, position);
    }

    @Override
    public void showMessage(int type, String msg) {
        // Types 0 and 2 go to the network and server error methods, 3 and 4 to showNoMore and
        // showLoadError, and both 1 and 5 to showToast. Any other value is dropped without effect.
        // The model's loadTopics sends 3, 4 and 5.
        switch (type) {
            case 0:
                view.showNetworkError(msg);
                break;
            case 1:
                view.showToast(msg);
                break;
            case 2:
                view.showServerError(msg);
                break;
            case 3:
                view.showNoMore(msg);
                break;
            case 4:
                view.showLoadError(msg);
                break;
            case 5:
                view.showToast(msg);
                break;
        }
    }

    @Override
    public void follow(String dstUsername, ImageView followTv, int position) {
        // position and followTv pass through unchanged so the model's callback can hand them back
        // to updateFollowState or showFollowError.
        model.follow(dstUsername, followTv, position);
    }

    @Override
    public void unfollow(String s, int position) {
        model.unfollow(s, position);
    }

    @Override
    public void sendComment(String topicId, String content, String replyId) {
        model.sendComment(topicId, content, replyId);
    }

    @Override
    public String gainIntegral(Context activity) {
        // Returns whatever the model returns, which is null in FSFollowModel; the coin amount
        // appears only in a toast.
        return model.gainIntegral(activity);
    }

    @Override
    public void loadNewFriends() {
        model.loadNewFriends();
    }

    @Override
    public void loadTopics(String lastId, boolean isAdd) {
        // isAdd arrives in the model as its isFollow flag, which chooses which feed to load.
        model.loadTopics(lastId, isAdd);
    }

    @Override
    public void showCommentError(String errorMsg) {
        view.showCommentError(errorMsg);
    }

    @Override
    public void updateUnfollowState(int position) {
        view.updateUnfollowState(position);
    }

    @Override
    public void showUnfollowError(String errorMsg) {
        view.showUnfollowError(errorMsg);
    }

    @Override
    public void showCommentSuccess(int type, String msg, int flag) {
        // Passes the post id, message and reply flag on unchanged, in the order FSFollowModel
        // supplies them.
        view.showCommentSuccess(type, msg, flag);
    }
}
