/*
 * Passes theme-detail page requests from the view to SchoolVlogThemeDetailModel and hands the
 * model's results back to the view unchanged.
 */
package com.elledor.school.school.vlog.theme.detail;

import com.elledor.webtv.commonlib.entity.school.SchoolVlogThemeDetailBean;

/**
 * 描述：学校版短视频话题详情Presenter
 */
public class SchoolVlogThemeDetailPresenter implements SchoolVlogThemeDetailContract.SchoolVlogThemeDetailPresenter {

    private SchoolVlogThemeDetailContract.SchoolVlogThemeDetailView view;
    private SchoolVlogThemeDetailModel model;

    public SchoolVlogThemeDetailPresenter(SchoolVlogThemeDetailContract.SchoolVlogThemeDetailView view) {
        this.view = view;
        // The model gets this presenter so that its request results come back through
        // showLoadError and showThemeDetail.
        model = new SchoolVlogThemeDetailModel(this);
    }

    @Override
    public void loadThemeDetail(int page, int pager, int themeId) {
        model.requestThemeDetail(page, pager, themeId);
    }

    @Override
    public void showLoadError(String msg, boolean isLoadMore) {
        // isLoadMore is passed through unchanged, so the view receives the same flag the model
        // reported.
        view.showLoadError(msg, isLoadMore);
    }

    @Override
    public void showThemeDetail(SchoolVlogThemeDetailBean bean, boolean isLoadMore) {
        view.showThemeDetail(bean, isLoadMore);
    }
}
