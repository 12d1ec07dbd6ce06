/*
 * Declares the three roles of the circle detail screen: the view receives results, the presenter
 * takes user actions, and the model carries them out. The presenter and the model declare the same
 * nine operations with the same parameters, so a presenter can forward each call unchanged. Apart
 * from getDetail, which reports through setDetail, showError or showNetworkError, each operation
 * has its own success or result callback and its own error callback on the view.
 */
package com.elledor.webtv.module_circle.circle.detail;

import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;

import java.util.List;

/**
 * 圈子详情契约类
 */
public interface CircleDetailContract {

    interface CircleDetailView {
        void setDetail(CircleHomeBean detail);

        void setMoreComments(List<CircleHomeBean.PostList> postLists);

        void loadMoreError(String msg);

        /**
         * count is passed together with the message; the model in this package always passes 1
         * here.
         */
        void commentSuccess(String msg, int count);

        void commentError(String msg);

        void praiseSuccess();

        void praiseError(String msg);

        void cancelPraiseSuccess();

        void cancelPraiseError(String msg);

        void followSuccess(String msg);

        void followError(String msg);

        /**
         * Called when messaging the other user is allowed; refusals arrive through chatError
         * instead.
         */
        void startChat();

        void chatError(String msg);

        void deletePostSuccess();

        void deletePostError(String msg);

        void deleteCommentSuccess();

        void deleteCommentError(String msg);

        void showError(String msg);

        void showNetworkError(String msg);
    }

    interface CircleDetailPresenter {
        void getDetail(String topicId);

        /**
         * lastPostId marks where the next page of comments starts; the view receives that page
         * through setMoreComments.
         */
        void loadMoreComments(String topicId, String lastPostId);

        void comment(String topicId, String content, String reply);

        void praise(String topicId);

        void cancelPraise(String topicId);

        void follow(String dstUsername);

        void chat(String dstUsername);

        void deletePost(String topicId);

        void deleteComment(String postId);
    }

    interface CircleDetailModel {
        void getDetail(String topicId);

        void loadMoreComments(String topicId, String lastPostId);

        void comment(String topicId, String content, String reply);

        void praise(String topicId);

        void cancelPraise(String topicId);

        void follow(String dstUsername);

        void chat(String dstUsername);

        void deletePost(String topicId);

        void deleteComment(String postId);
    }
}
