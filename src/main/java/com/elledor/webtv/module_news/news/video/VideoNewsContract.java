/*
 * Declares the three roles of the video news screen's model-view-presenter split. Model methods
 * start requests, view methods display results, and presenter methods do both: they pass requests
 * to the model and pass results on to the view. The presenter repeats the view's result callbacks
 * except showError, showNetError and showEmpty, which it replaces with a single setStatus taking a
 * numeric code.
 */
package com.elledor.webtv.module_news.news.video;

import com.elledor.webtv.commonlib.entity.intergral.CoinBean;
import com.elledor.webtv.commonlib.entity.news.NormalNewsBean;

public interface VideoNewsContract {

    /**
     * Request side: each call starts work whose result comes back later through the presenter
     * callbacks rather than as a return value.
     */
    interface VideoNewsModel {
        void gainReadCoin(String newsId);

        void reportVisit(String newsId);

        void getNewsDetail(String newsId);

        void cancelCollect(String articleId);

        void collect(String articleId);

        /**
         * The comment request carries the article's title, catalog id and type, article id,
         * commenting user and text as separate strings.
         */
        void addComment(String title, String catalogId, String catalogType, String articleId, String commentUser, String content);

        void gainCoin(String siteID, String type);

        void cancelPraise(String id);

        void reportRead(String newsId);

        void praise(String id);
    }

    /**
     * Display side: success callbacks carry a message or a bean, and error callbacks carry the
     * text to show.
     */
    interface VideoNewsView {
        void showError(String msg);

        void updateView();

        void praiseSuccess();

        void cancelCollectSuccess();

        void commentError(String msg);

        void commentSuccess(String msg);

        void showNetError(String msg);

        void showEmpty(String msg);

        void gainCoinError(String msg);

        void gainCoinSuccess(CoinBean msg);

        void readCoinError(String msg);

        void readCoinSuccess(CoinBean msg);

        void collectSuccess(String msg);

        void collectError(String msg);

        void setNewsDetail(NormalNewsBean msg);

        void cancelPraiseSuccess();

        void praiseError(String msg);

        void cancelPraiseError(String msg);

        void cancelCollectError(String msg);
    }

    interface VideoNewsPresenter {
        /**
         * way chooses which of the view's error or empty states to show; in VideoNewsPresenter, 0
         * is the network error, 1 the general error and 2 the empty state.
         */
        void setStatus(int way, String msg);

        void updateView();

        void praiseSuccess();

        void cancelCollectSuccess();

        void commentError(String msg);

        void commentSuccess(String msg);

        void gainCoinError(String msg);

        void gainCoinSuccess(CoinBean msg);

        void readCoinError(String msg);

        void readCoinSuccess(CoinBean msg);

        void collectSuccess(String msg);

        void collectError(String msg);

        void setNewsDetail(NormalNewsBean msg);

        void cancelPraiseSuccess();

        void praiseError(String msg);

        void cancelPraiseError(String msg);

        void cancelCollectError(String msg);

        void gainReadCoin(String newsId);

        void reportVisit(String newsId);

        void getNewsDetail(String newsId);

        void cancelCollect(String articleId);

        void collect(String articleId);

        void addComment(String title, String catalogId, String catalogType, String articleId, String commentUser, String content);

        void gainCoin(String siteID, String type);

        void cancelPraise(String id);

        void reportRead(String newsId);

        void praise(String id);
    }
}
