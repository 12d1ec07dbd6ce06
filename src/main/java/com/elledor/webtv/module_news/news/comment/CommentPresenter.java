/*
 * Passes requests from CommentActivity to a CommentModel it creates itself, and routes the model's
 * results back to the activity. Most callbacks forward one-to-one. dispatchLoadResult turns a
 * numeric load code into a call to one of the activity's display methods.
 */
package com.elledor.webtv.module_news.news.comment;

import com.elledor.webtv.commonlib.entity.intergral.CoinBean;
import com.elledor.webtv.commonlib.entity.news.NormalNewsBean;

import java.util.List;

public class CommentPresenter implements CommentContract.CommentPresenter {

    private CommentActivity activity;
    private CommentModel model;

    public CommentPresenter(CommentActivity activity) {
        this.activity = activity;
        // Passing this presenter lets the model call back into it. The model lives as long as this
        // presenter.
        this.model = new CommentModel(this);
    }


    @Override
    public void onCommentsLoaded(List<NormalNewsBean.ArticleComment> comments, boolean isAdd) {
        activity.showComments(comments, isAdd);
    }

    @Override
    public void onCoinGained(CoinBean coinBean) {
        activity.showCoinReward(coinBean);
    }

    @Override
    public void onCoinError(String message) {
        activity.showCoinError(message);
    }

    @Override
    public void dispatchLoadResult(int loadResult, String content) {
        // Codes 1 and 5 both end in a toast. A value outside 0 to 5 matches no case, so the call
        // does nothing.
        switch (loadResult) {
            case 0:
                activity.showNetworkError(content);
                break;
            case 1:
                activity.showToastMessage(content);
                break;
            case 2:
                activity.showEmpty(content);
                break;
            // Code 3 marks a later page with nothing more to load, so only the refresh indicators
            // are stopped.
            case 3:
                activity.showRetry(content);
                break;
            case 4:
                activity.showLoadError(content);
                break;
            case 5:
                activity.showToastMessage(content);
                break;
        }
    }

    @Override
    public void loadComments(String articleId, String commentId) {
        model.loadComments(articleId, commentId);
    }

    @Override
    public void loadCoin() {
        model.loadCoin();
    }

    @Override
    public void postComment(String articleTitle, String catalogId, String catalogType, String articleId, String commentName, String commentContent) {
        model.postComment(articleTitle, catalogId, catalogType, articleId, commentName, commentContent);
    }

    @Override
    public void onPostFailed(String message) {
        activity.onPostFailed(message);
    }

    @Override
    public void onPostSuccess(String message) {
        activity.onPostSuccess(message);
    }
}
