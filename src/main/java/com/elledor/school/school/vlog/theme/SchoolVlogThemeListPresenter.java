/*
 * Sends the theme list's loadThemes request to the model and passes the model's themes or error
 * message back to the view, carrying the isLoadMore flag through unchanged. The model is built in
 * the constructor with this presenter as its callback, so its replies reach the view assigned just
 * before.
 */
package com.elledor.school.school.vlog.theme;

import com.elledor.webtv.commonlib.entity.school.SchoolThemeBean;

import java.util.List;

/**
 * Pass-through between the vlog theme list and its model.
 */
public class SchoolVlogThemeListPresenter implements SchoolVlogThemeListContract.SchoolVlogThemeListPresenter {
    private SchoolVlogThemeListContract.SchoolVlogThemeListView view;
    private SchoolVlogThemeListModel model;

    public SchoolVlogThemeListPresenter(SchoolVlogThemeListContract.SchoolVlogThemeListView view) {
        this.view = view;
        this.model = new SchoolVlogThemeListModel(this);
    }

    @Override
    public void loadThemes(int lastId) {
        model.requestThemes(lastId);
    }

    @Override
    public void onThemesLoaded(List<SchoolThemeBean> themes, boolean isLoadMore) {
        view.showThemes(themes, isLoadMore);
    }

    @Override
    public void onLoadError(String msg, boolean isLoadMore) {
        view.showLoadError(msg, isLoadMore);
    }
}
