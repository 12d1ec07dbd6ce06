/*
 * Splits the topic detail screen into a view, a presenter and a model. The presenter passes user
 * actions to the model, the model sends the request and reports back through the presenter's
 * success and error methods, and the presenter forwards the outcome to the view. Most model
 * requests have matching result methods on the presenter, for example loveTopic with likeSuccess
 * and likeError.
 */
package com.elledor.webtv.module_circle.circle.fs.detail;

import android.webkit.WebView;

import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;

import java.util.List;

public interface FSFollowDetailContract {
    /**
     * Display side: each method shows one outcome and returns nothing, so no request logic lives
     * here.
     */
    interface CircleDetailView {
        void showTopicInfo(CircleHomeBean item);//显示详情

        void showPosts(List<CircleHomeBean.PostList> list);//显示评论

        void showCommentError(String error);//发表评论失败

        /**
         * pass is 1 when the new comment is waiting for review and 0 when it shows at once, as the
         * model sets it.
         */
        void showCommentSuccess(String msg, int pass);//发表评论成功

        void showLikeSuccess();  //点赞成功

        void showLikeError(String msg); //点赞失败

        void showCancelLoveError(String msg);  //取消点赞失败

        void updateCancelLove();  //取消点赞成功

        void showMessage(String msg);

        void showToast2(String msg);

        void showError(String msg);

        void showWarning(String msg);

        void showTip(String msg);

        void hideLoading();

        void showDeleteTopicSuccess();  //删除成功

        void showDeleteTopicError(String msg);  //删除失败

        void showDeletePostSuccess();  //删除成功

        void showDeletePostError(String msg);  //删除失败

        // 关注
        void showFollowError(String msg);

        void showFollowSuccess(String msg);

        void showUnfollowSuccess();
    }

    interface CircleDetailPresenter {
        void showTopicInfo(CircleHomeBean item);//显示详情

        void showPosts(List<CircleHomeBean.PostList> list);//显示评论

        void showToast(String msg);//显示提示

        /**
         * tip says which load failed: the model sends 1 when the topic info fails and 2 when the
         * comment list fails.
         */
        void showLoadError(int tip,String msg);

        void loadTopicInfo(String topicId);

        /**
         * lastPostId is sent to the server as given, alongside the topic id.
         */
        void loadPosts(String topicId,String lastPostId);

        void loveTopic(String topicId);

        void commentError(String error);//发表评论失败

        void commentSuccess(String msg, int pass);//发表评论成功

        void cancelLove(String topicId);

        void cancelLoveSuccess();

        void cancelLoveError(String msg);

        void likeSuccess();

        void likeError(String msg);

        void deleteTopic(String topicId);

        void deleteTopicSuccess();

        void deleteTopicError(String error);

        //删除评论
        void deletePostSuccess();

        void deletePostError(String error);

        // 关注
        void followError(String msg);

        void followSuccess(String msg);

        void unfollowSuccess();

        void followUser(String dstUsername);

        void unfollowUser(String dstUsername);

        /**
         * 检查私信权限
         * @param dstUsername String
         */
        void checkMailPermit(String dstUsername);

        /**
         * 检查权限结果回调
         * @param code int    1 权限通过  0 权限被拒
         * @param msg String
         */
        void mailPermitResult(int code, String msg);

        void deletePost(String postId);

        /**
         * The model URI-encodes content before sending it; reply is passed as it is.
         */
        void createPost(String topicId, String content, String reply);

        void onProgressUpdate(WebView view, String... pros);
    }

    /**
     * Request side: the shown implementation sends each request asynchronously and reports the
     * result through the presenter, not as a return value.
     */
    interface CircleDetailModel {
        void loadTopicInfo(String topicId);

        void loadPosts(String topicId,String lastPostId);

        void createPost(String topicId, String content, String reply);

        void loveTopic(String topicId);

        void cancelLove(String topicId);

        void deleteTopic(String topicId);

        void followUser(String dstUserName);

        void unfollowUser(String dstUserName);

        void checkMailPermit(String dstUsername);

        void deletePost(String postId);
    }
}
