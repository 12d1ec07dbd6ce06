package com.elledor.school.school.reporter.news;

import com.elledor.webtv.commonlib.entity.news.NewsBean;

import java.util.List;

/**
 * Roles of a catalog's news list (reporter articles, column news). isRefresh is true for a
 * follow-up batch and false for the first one.
 */
public interface SchoolReporterNewsContract {
    interface SchoolReporterNewsModel {
        void loadNews(String catalogId, String cursor);
    }

    interface SchoolReporterNewsView {
        void showNews(List<NewsBean> list, boolean isRefresh);

        void showError(String message, boolean isRefresh);
    }

    interface SchoolReporterNewsPresenter {
        void loadNews(String catalogId, String cursor);

        void showNews(List<NewsBean> list, boolean isRefresh);

        void showError(String message, boolean isRefresh);
    }
}
