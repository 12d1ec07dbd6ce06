/*
 * Forwards searches from the view to a model it creates itself. The model calls back through this
 * presenter, which passes each result or error straight to the view.
 */
package com.elledor.school.school.home.search;

import com.elledor.webtv.commonlib.entity.school.SchoolSearchBean;

public class SchoolSearchPresenter implements SchoolSearchContract.SchoolSearchPresenter {

    private SchoolSearchContract.SchoolSearchView view;
    private SchoolSearchModel model;

    public SchoolSearchPresenter(SchoolSearchContract.SchoolSearchView view) {
        this.view = view;
        // Passing this lets the model report back. Each presenter creates and owns one model.
        this.model = new SchoolSearchModel(this);
    }

    @Override
    public void showSearchResult(SchoolSearchBean bean) {
        view.showSearchResult(bean);
    }

    @Override
    public void showError(String message) {
        view.showError(message);
    }

    @Override
    public void search(String keyword) {
        model.search(keyword);
    }
}
