/*
 * Relays between the vlog view and its model: load requests go down to the model, and the model's
 * results go up to the view unchanged, including the loadMore flag. The presenter builds its own
 * model and hands itself in, so the two hold references to each other.
 */
package com.elledor.school.school.center.vlog;

import com.elledor.webtv.commonlib.entity.school.SchoolThemeBean;
import com.elledor.webtv.commonlib.entity.school.SchoolVlogBean;

import java.util.List;

public class SchoolCenterVlogPresenter implements SchoolCenterVlogContract.SchoolCenterVlogPresenter {
    private SchoolCenterVlogContract.SchoolCenterVlogView view;
    private SchoolCenterVlogModel model;

    public SchoolCenterVlogPresenter(SchoolCenterVlogContract.SchoolCenterVlogView view) {
        this.view = view;
        // The model receives this presenter as its callback target, so its results reach the view
        // through the show methods below.
        model = new SchoolCenterVlogModel(this);
    }

    @Override
    public void showMessage(String message) {
        view.showMessage(message);
    }

    @Override
    public void showLoadFailure(String message, boolean loadMore) {
        view.showLoadFailure(message, loadMore);
    }

    @Override
    public void showVlogs(List<SchoolVlogBean> vlogBeans, boolean loadMore) {
        view.showVlogs(vlogBeans, loadMore);
    }

    @Override
    public void loadVlogs(String username, int tagId, int lastId) {
        model.loadVlogs(username, tagId, lastId);
    }

    @Override
    public void showThemes(List<SchoolThemeBean> schoolThemeBeans) {
        view.showThemes(schoolThemeBeans);
    }

    @Override
    public void loadThemes(String username) {
        model.loadThemes(username);
    }
}
