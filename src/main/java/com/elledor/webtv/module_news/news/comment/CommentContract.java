/*
 * Declares the view, presenter and model roles for the comment screen. Requests run from view to
 * presenter to model for loading, posting and coin rewards. Results come back from model to
 * presenter to view through the presenter's on* methods and dispatchLoadResult.
 */
package com.elledor.webtv.module_news.news.comment;

import com.elledor.webtv.commonlib.entity.intergral.CoinBean;
import com.elledor.webtv.commonlib.entity.news.NormalNewsBean;

import java.util.List;

public interface CommentContract {
    interface CommentView {
        /**
         * isAdd true appends to the list already shown; false replaces it.
         */
        void showComments(List<NormalNewsBean.ArticleComment> comments, boolean isAdd);

        void showCoinReward(CoinBean bean);

        void showCoinError(String message);

        void showLoadError(String message);

        void showNetworkError(String message);

        void showEmpty(String message);

        void showToastMessage(String message);

        void showRetry(String message);

        void onPostFailed(String message);

        void onPostSuccess(String message);
    }

    interface CommentPresenter {
        void onCommentsLoaded(List<NormalNewsBean.ArticleComment> comments, boolean isAdd);

        /**
         * loadResult is a code from 0 to 5 that picks which view method displays content.
         */
        void dispatchLoadResult(int loadResult, String content);

        void loadComments(String articleId, String commentId);

        void loadCoin();

        void onCoinGained(CoinBean coinBean);

        void onCoinError(String message);

        void postComment(String articleTitle, String catalogId, String catalogType, String articleId, String commentName, String commentContent);

        void onPostFailed(String message);

        void onPostSuccess(String message);
    }

    interface CommentModel {
        /**
         * A commentId of "0" asks for the first page; any other value is the cursor for the next
         * page.
         */
        void loadComments(String articleId, String commentId);

        void loadCoin();

        void postComment(String articleTitle, String catalogId, String catalogType, String articleId, String commentName, String commentContent);
    }
}
