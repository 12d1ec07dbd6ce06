/*
 * Relays between the vlog player screen and its model. The screen's getDetail, like, cancelLike,
 * loadList and share requests go straight to the model. The model's answers come back through the
 * on... callbacks and showMessage, which go straight to the view. No argument is changed on the
 * way, and the presenter keeps no state besides the view and the model.
 */
package com.elledor.school.school.vlog.play;

import com.elledor.webtv.commonlib.entity.school.SchoolVlogBean;

import java.util.List;

/**
 * Forwards the player's requests to the model and the model's results to the view.
 */
public class SchoolVlogPlayPresenter implements SchoolVlogPlayContract.SchoolVlogPlayPresenter {
    private SchoolVlogPlayContract.SchoolVlogPlayView view;
    private SchoolVlogPlayModel model;

    public SchoolVlogPlayPresenter(SchoolVlogPlayContract.SchoolVlogPlayView view) {
        this.view = view;
        // this is handed out before the constructor ends; view is already assigned on the previous
        // line, so a model that calls back immediately still finds it set.
        this.model = new SchoolVlogPlayModel(this);
    }

    @Override
    public void showMessage(String msg) {
        view.showMessage(msg);
    }

    @Override
    public void onDetailSuccess(SchoolVlogBean vlogBean) {
        view.onDetailSuccess(vlogBean);
    }

    @Override
    public void onDetailError(String msg) {
        view.onDetailError(msg);
    }

    @Override
    public void onLoadMoreSuccess(List<SchoolVlogBean> list) {
        view.onLoadMoreSuccess(list);
    }

    @Override
    public void onLoadFail(String msg) {
        view.onLoadFail(msg);
    }

    @Override
    public void onLikeResult(boolean result, String msg) {
        view.onLikeResult(result, msg);
    }

    @Override
    public void getDetail(int videoId, String s) {
        model.getDetail(videoId, s);
    }

    @Override
    public void like(int videoId, String s) {
        model.like(videoId, s);
    }

    @Override
    public void cancelLike(int videoId, String s) {
        model.cancelLike(videoId, s);
    }

    @Override
    public void loadList(int i, int lastId, int lastBoost) {
        model.loadList(i, lastId, lastBoost);
    }

    @Override
    public void share(int videoId) {
        model.share(videoId);
    }

    @Override
    public void onShareSuccess() {
        view.onShareSuccess();
    }
}
