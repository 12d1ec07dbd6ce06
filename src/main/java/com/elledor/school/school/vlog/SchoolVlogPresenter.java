/*
 * Sits between the view and a model it builds itself: load and reset calls are passed down to the
 * model, and the model's result callbacks are forwarded unchanged to the view.
 */
package com.elledor.school.school.vlog;

import com.elledor.webtv.commonlib.entity.school.SchoolThemeBean;
import com.elledor.webtv.commonlib.entity.school.SchoolVlogBean;

import java.util.List;

public class SchoolVlogPresenter implements SchoolVlogContract.SchoolVlogPresenter {
    private SchoolVlogModel m;
    private SchoolVlogContract.SchoolVlogView v;

    public SchoolVlogPresenter(SchoolVlogContract.SchoolVlogView schoolVlogView) {
        this.v = schoolVlogView;
        // Passing this lets the model's asynchronous callbacks reach the view through the
        // forwarding methods below.
        this.m = new SchoolVlogModel(this);
    }

    @Override
    public void showThemes(List<SchoolThemeBean> tw) {
        this.v.showThemes(tw);
    }

    @Override
    public void showError(String res, boolean isAdd) {
        this.v.showError(res, isAdd);
    }

    @Override
    public void showVlogs(List<SchoolVlogBean> sl, boolean isAdd) {
        this.v.showVlogs(sl, isAdd);
    }

    @Override
    public void loadVideos(int lastId, int lastBoost) {
        this.m.loadVideos(lastId, lastBoost);
    }

    @Override
    public void reset() {
        this.m.reset();
    }
}
