/*
 * Defines the roles for the small-video list. The view shows videos or a message, and the model
 * loads a news's videos and reports plays. The presenter takes the view's requests and passes the
 * model's results back.
 */
package com.elledor.webtv.module_news.news.smallvideo.homelist;

import com.elledor.webtv.commonlib.entity.news.CatchSmallBean;

import java.util.List;

/**
 * Small-video list: the videos that follow one news, played one a page.
 */
public interface SmallVideoListContract {

    interface SmallVideoListView {
        void showNewsList(List<CatchSmallBean.NewsDetail> smallVideoList);

        void showMessage(String message);
    }

    interface SmallVideoListPresenter {
        void loadNews(String id);

        void reportNews(String id);

        void showNewsList(List<CatchSmallBean.NewsDetail> smallVideoList);

        void showMessage(String message);
    }

    interface SmallViddeoListModel {
        void loadNews(String id);

        // 报表
        void reportNews(String id);
    }
}
