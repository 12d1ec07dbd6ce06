/*
 * Relays the reporter activity list between view and model. loadActList hands the user name and
 * last id to the model, and the model reports back through loadSuccess or loadError. Those two
 * forward the data or message, and the load-more flag, to the view unchanged.
 */
package com.elledor.school.school.center.activity;

import com.elledor.webtv.commonlib.entity.school.SchoolReporterActBean;

import java.util.List;

/**
 * Pass-through between the user's reporter activity list and its model.
 */
public class SchoolCenterActPresenter implements SchoolCenterActContract.SchoolCenterActPresenter {
    private SchoolCenterActContract.SchoolCenterActView view;
    private SchoolCenterActModel model;

    public SchoolCenterActPresenter(SchoolCenterActContract.SchoolCenterActView view) {
        this.view = view;
        // The model is created here with this presenter as its callback, so each presenter owns
        // its own model.
        this.model = new SchoolCenterActModel(this);
    }

    @Override
    public void loadActList(String userName, int lastId) {
        model.loadReporterActs(userName, lastId);
    }

    @Override
    public void loadSuccess(List<SchoolReporterActBean> data, boolean isLoadMore) {
        view.onLoadSuccess(data, isLoadMore);
    }

    @Override
    public void loadError(String message, boolean isLoadMore) {
        view.onLoadError(message, isLoadMore);
    }
}
