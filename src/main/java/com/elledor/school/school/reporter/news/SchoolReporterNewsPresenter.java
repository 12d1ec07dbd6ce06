/*
 * Creates its own model in the constructor and passes itself to it, so a view gets both by
 * creating this presenter. Results then flow back to the view unchanged, including the isRefresh
 * flag.
 */
package com.elledor.school.school.reporter.news;

import com.elledor.webtv.commonlib.entity.news.NewsBean;

import java.util.List;

/**
 * Pass-through between a catalog's news list and its model.
 */
public class SchoolReporterNewsPresenter implements SchoolReporterNewsContract.SchoolReporterNewsPresenter {
    private SchoolReporterNewsContract.SchoolReporterNewsView view;
    private SchoolReporterNewsModel model;

    public SchoolReporterNewsPresenter(SchoolReporterNewsContract.SchoolReporterNewsView view) {
        this.view = view;
        // Passing this lets the model's callbacks reach showNews and showError here.
        this.model = new SchoolReporterNewsModel(this);
    }

    @Override
    public void loadNews(String catalogId, String cursor) {
        // Returns at once; results arrive later through showNews or showError.
        model.loadNews(catalogId, cursor);
    }

    @Override
    public void showNews(List<NewsBean> list, boolean isRefresh) {
        view.showNews(list, isRefresh);
    }

    @Override
    public void showError(String message, boolean isRefresh) {
        view.showError(message, isRefresh);
    }
}
