/*
 * Joins a detail view to its own TeleTextDetailModel; loadDetail passes the id down, and the
 * model's replies come back through showDetail and showError. A null bean is turned into an error,
 * so the view's showDetail never gets null.
 */
package com.elledor.webtv.module_live.teletext.detail;

import com.elledor.webtv.commonlib.entity.live.TeleTextBean;

public class TeleTextDetailPresenter implements TeleTextDetailContract.TeleTextDetailPresenter {
    private TeleTextDetailContract.TeleTextDetailView view;
    private TeleTextDetailModel model;

    public TeleTextDetailPresenter(TeleTextDetailContract.TeleTextDetailView view) {
        this.view = view;
        this.model = new TeleTextDetailModel(this);
    }

    @Override
    public void loadDetail(String id) {
        model.loadDetail(id);
    }

    public void showDetail(TeleTextBean bean) {
        if (bean == null) {
            view.showError("暂无直播信息");
        } else {
            view.showDetail(bean);
        }
    }

    public void showError(String message) {
        view.showError(message);
    }
}
