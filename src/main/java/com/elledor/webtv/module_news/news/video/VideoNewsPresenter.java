/*
 * Sits between VideoNewsActivity and VideoNewsModel. Request methods go unchanged to the model it
 * creates in its constructor, and the model's result callbacks go unchanged to the activity.
 * setStatus is the only method with logic: it turns a numeric code into one of three view states.
 */
package com.elledor.webtv.module_news.news.video;

import com.elledor.webtv.commonlib.entity.intergral.CoinBean;
import com.elledor.webtv.commonlib.entity.news.NormalNewsBean;

public class VideoNewsPresenter implements VideoNewsContract.VideoNewsPresenter {
    /**
     * Held for the presenter's whole lifetime, so late network callbacks still reach this
     * activity.
     */
    private VideoNewsActivity activity;
    private VideoNewsModel model;

    public VideoNewsPresenter(VideoNewsActivity activity) {
        this.activity = activity;
        // The model receives this presenter for its callbacks, and building it runs the ARouter
        // injection that the coin methods depend on.
        model = new VideoNewsModel(this);
    }

    @Override
    public void reportRead(String newsId) {
        model.reportRead(newsId);
    }

    @Override
    public void gainReadCoin(String newsId) {
        model.gainReadCoin(newsId);
    }

    @Override
    public void reportVisit(String newsId) {
        model.reportVisit(newsId);
    }

    @Override
    public void getNewsDetail(String newsId) {
        model.getNewsDetail(newsId);
    }

    @Override
    public void cancelCollect(String articleId) {
        model.cancelCollect(articleId);
    }

    @Override
    public void collect(String articleId) {
        model.collect(articleId);
    }

    @Override
    public void addComment(String title, String catalogId, String catalogType, String articleId, String commentUser, String content) {
        model.addComment(title, catalogId, catalogType, articleId, commentUser, content);
    }

    @Override
    public void gainCoin(String siteID, String type) {
        model.gainCoin(siteID, type);
    }

    @Override
    public void cancelPraise(String id) {
        model.cancelPraise(id);
    }

    @Override
    public void praise(String id) {
        model.praise(id);
    }

    @Override
    public void setStatus(int way, String msg) {
        // 0 shows the network error, 1 the general error and 2 the empty state; any other value
        // updates nothing. For example, getNewsDetail failing with code 202 arrives as 2 and calls
        // showEmpty.
        switch (way) {
            case 0:
                activity.showNetError(msg);
                break;

            case 1:
                activity.showError(msg);
                break;

            case 2:
                activity.showEmpty(msg);
                break;
        }
    }

    @Override
    public void updateView() {
        activity.updateView();
    }

    /**
     * From here down, each callback relays its argument unchanged to the matching activity method.
     */
    @Override
    public void praiseSuccess() {
        activity.praiseSuccess();
    }

    @Override
    public void cancelCollectSuccess() {
        activity.cancelCollectSuccess();
    }

    @Override
    public void commentError(String msg) {
        activity.commentError(msg);
    }

    @Override
    public void commentSuccess(String msg) {
        activity.commentSuccess(msg);
    }

    @Override
    public void gainCoinError(String msg) {
        activity.gainCoinError(msg);
    }

    @Override
    public void gainCoinSuccess(CoinBean msg) {
        activity.gainCoinSuccess(msg);
    }

    @Override
    public void readCoinError(String msg) {
        activity.readCoinError(msg);
    }

    @Override
    public void readCoinSuccess(CoinBean msg) {
        activity.readCoinSuccess(msg);
    }

    @Override
    public void collectSuccess(String msg) {
        activity.collectSuccess(msg);
    }

    @Override
    public void collectError(String msg) {
        activity.collectError(msg);
    }

    @Override
    public void setNewsDetail(NormalNewsBean msg) {
        activity.setNewsDetail(msg);
    }

    @Override
    public void cancelPraiseSuccess() {
        activity.cancelPraiseSuccess();
    }

    @Override
    public void praiseError(String msg) {
        activity.praiseError(msg);
    }

    @Override
    public void cancelPraiseError(String msg) {
        activity.cancelPraiseError(msg);
    }

    @Override
    public void cancelCollectError(String msg) {
        activity.cancelCollectError(msg);
    }
}
