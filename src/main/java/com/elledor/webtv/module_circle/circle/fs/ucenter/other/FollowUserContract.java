/*
 * Declares the three roles of the other-user profile screen: a view that displays outcomes, a
 * presenter that receives both user actions and model replies, and a model that performs the
 * requests. Actions such as follow, block or loading topics travel view to presenter to model.
 * Results come back model to presenter to view, and the presenter's int-coded result methods are
 * split into the view's separate show methods.
 */
package com.elledor.webtv.module_circle.circle.fs.ucenter.other;

import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;
import com.elledor.webtv.commonlib.entity.circle.FollowUserInfoBean;

import java.util.List;

public interface FollowUserContract {
    /**
     * Implemented by the screen; each method receives a finished message or data object to
     * display.
     */
    interface CircleUserView{
        void showUserInfo(FollowUserInfoBean bean);//展示用户信息

        void showPermissionDenied(String message);

        /**
         * Takes no message: it is the success branch of the chat permission check.
         */
        void allowChat();

        void showFollowError(String message);

        void showFollowSuccess(String message);

        void showUnfollowSuccess(String message);

        void showUnfollowError(String message);

        void showLoadError(String message);//加载失败

        void showUserInfoError(String message);//加载失败

        void showMoreTopics(List<CircleHomeBean> data);

        void showTopicError(String message);//加载失败

        void showNoMoreTopics(String message);

        void showBlockError(String message);

        void showUnblockError(String message);

        void showBlockSuccess(String message);

        void showUnblockSuccess(String message);
    }

    /**
     * Has two halves: callbacks the model invokes with results, and actions the screen invokes,
     * which are passed on to the model.
     */
    interface CircleUserPresenter{
        void showUserInfo(FollowUserInfoBean bean);//展示用户信息

        /**
         * In FollowUserPresenter, type 0 means denied and shows the message, and type 1 means
         * allowed and calls allowChat.
         */
        void checkPermissionResult(int type,String message);

        void showFollowError(String message);

        void showFollowSuccess(String message);

        void showUnfollowSuccess(String message);

        void showUnfollowError(String message);

        /**
         * type selects the view method: 0 load error, 1 user info error, 2 topic error, 3 no more
         * topics; FollowUserPresenter ignores any other value.
         */
        void showLoadResult(int type,String message);

        void showMoreTopics(List<CircleHomeBean> data);

        void showBlockError(String message);

        void showUnblockError(String message);

        void showBlockSuccess(String message);

        void showUnblockSuccess(String message);

        /**
         * The presenter forwards all three arguments to the model unchanged.
         */
        void loadUserInfo(String userName,String dstUserName,String lastId);

        void checkPermission(String dstUsername);

        void follow(String dstUserName);

        void unfollow(String dstUserName);

        void loadMoreTopics(String userName, String dstUsername, String lastTopicId);

        void block(String dstUsername);

        void unblock(String dstUsername);
    }

    /**
     * In FollowUserModel each operation returns at once, and its outcome arrives later through the
     * presenter's callback methods.
     */
    interface CircleUserModel{
        void loadUserInfo(String userName,String dstUserName,String lastId);

        void checkPermission(String dstUsername);

        void follow(String dstUserName);

        void unfollow(String dstUserName);

        void loadMoreTopics(String userName, String dstUsername, String lastTopicId);

        /**
         * 屏蔽用户
         * @param dstUsername
         */
        void block(String dstUsername);

        /**
         * 取消屏蔽用户
         * @param dstUsername
         */
        void unblock(String dstUsername);
    }
}
