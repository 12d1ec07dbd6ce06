/*
 * Links the car detail view and FSCarDetailModel. loadDetail goes down to the model, which was
 * given this presenter; showDetail and showError come back up and pass straight to the view. No
 * state is kept besides the two references.
 */
package com.elledor.webtv.module_circle.circle.car.detail;

import com.elledor.webtv.commonlib.entity.circle.CircleCarDetailBean;

public class FSCarDetailPresenter implements FSCarDetailContract.FSCarDetailPresenter {
    private FSCarDetailContract.FSCarDetailView view;
    private FSCarDetailModel model;

    public FSCarDetailPresenter(FSCarDetailContract.FSCarDetailView view) {
        this.view = view;
        this.model = new FSCarDetailModel(this);
    }

    @Override
    public void showDetail(CircleCarDetailBean bean) {
        view.showDetail(bean);
    }

    @Override
    public void showError(String msg) {
        view.showError(msg);
    }

    @Override
    public void loadDetail(int topicId) {
        model.loadDetail(topicId);
    }
}
