/*
 * Relays between the profile activity and FollowUserModel. Action methods such as follow, block or
 * loadMoreTopics pass their arguments straight to the model, which the constructor creates with
 * this presenter as its callback target. Result methods pass the model's replies on to the
 * activity. The two int-coded result methods choose which activity method to call. The activity
 * and the model are the only state held.
 */
package com.elledor.webtv.module_circle.circle.fs.ucenter.other;

import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;
import com.elledor.webtv.commonlib.entity.circle.FollowUserInfoBean;

import java.util.List;

public class FollowUserPresenter implements FollowUserContract.CircleUserPresenter {
    /**
     * Typed as the concrete activity rather than the CircleUserView interface, so results are
     * delivered to FollowUserActivity directly.
     */
    private FollowUserActivity activity;
    private FollowUserModel model;
    public FollowUserPresenter(FollowUserActivity activity){
        this.activity = activity;
        // The model only stores this reference; it calls back later, when a request's reply
        // arrives.
        this.model = new FollowUserModel(this);
    }

    @Override
    public void showUserInfo(FollowUserInfoBean bean) {
        activity.showUserInfo(bean);
    }

    @Override
    public void showFollowError(String message) {
        activity.showFollowError(message);
    }

    @Override
    public void showFollowSuccess(String message) {
        activity.showFollowSuccess(message);
    }

    @Override
    public void showUnfollowSuccess(String message) {
        activity.showUnfollowSuccess(message);
    }

    @Override
    public void showUnfollowError(String message) {
        activity.showUnfollowError(message);
    }

    @Override
    public void showLoadResult(int type,String message) {
        // Maps type to a view method: 0 load error, 1 user info error, 2 topic error, 3 no more
        // topics. For example, an empty topic page arrives as 3. Other values match no case and do
        // nothing.
        switch (type){
            case 0:
                activity.showLoadError(message);
                break;
            case 1:
                activity.showUserInfoError(message);
                break;
            case 2:
                activity.showTopicError(message);
                break;
            case 3:
                activity.showNoMoreTopics(message);
                break;
        }
    }

    @Override
    public void showMoreTopics(List<CircleHomeBean> data) {
        activity.showMoreTopics(data);
    }

    /**
     * 屏蔽
     * @param dstUsername
     */
    @Override
    public void block(String dstUsername){
        // Returns at once; the outcome comes back through showBlockSuccess or showBlockError.
        model.block(dstUsername);
    }

    /**
     * 屏蔽失败
     * @param message
     */
    @Override
    public void showBlockError(String message){
        activity.showBlockError(message);
    }

    /**
     * 屏蔽成功
     * @param message
     */
    @Override
    public void showBlockSuccess(String message){
        activity.showBlockSuccess(message);
    }

    /**
     * 取消屏蔽
     * @param dstUsername
     */
    @Override
    public void unblock(String dstUsername){
        // Returns at once; the outcome comes back through showUnblockSuccess or showUnblockError.
        model.unblock(dstUsername);
    }

    /**
     * 取消屏蔽成功
     * @param message
     */
    @Override
    public void showUnblockSuccess(String message){
        activity.showUnblockSuccess(message);
    }

    /**
     * 取消屏蔽失败
     * @param message
     */
    @Override
    public void showUnblockError(String message){
        activity.showUnblockError(message);
    }
    @Override
    public void loadUserInfo(String userName,String dstUserName,String lastId){
        // Returns at once; the outcome comes back through showUserInfo, or showLoadResult with
        // type 1.
        model.loadUserInfo(userName,dstUserName,lastId);
    }

    @Override
    public void checkPermission(String dstUsername) {
        model.checkPermission(dstUsername);
    }

    @Override
    public void checkPermissionResult(int type, String message) {
        // 0 shows the denial message; 1 calls allowChat and ignores the message; other values do
        // nothing.
        switch (type){
            case 0:
                activity.showPermissionDenied(message);
                break;
            case 1:
                activity.allowChat();
                break;
        }
    }

    @Override
    public void follow(String dstUserName) {
        model.follow(dstUserName);
    }

    @Override
    public void unfollow(String dstUserName) {
        model.unfollow(dstUserName);
    }

    @Override
    public void loadMoreTopics(String userName,String dstUserName,String lastTopicId){
        // Returns at once; the outcome comes back through showMoreTopics, or showLoadResult with
        // type 2 or 3.
        model.loadMoreTopics(userName,dstUserName,lastTopicId);
    }

}
