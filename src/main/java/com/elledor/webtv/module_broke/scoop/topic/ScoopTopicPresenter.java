/*
 * Relays the plate list request from the view to a model it creates with itself as callback.
 * Success and failure are relayed back to the view unchanged. Only those two references are held.
 */
package com.elledor.webtv.module_broke.scoop.topic;

import com.elledor.webtv.commonlib.entity.circle.ScoopListBean;

import java.util.List;

public class ScoopTopicPresenter implements ScoopTopicContract.ScoopTopicPresenter {

    private ScoopTopicContract.ScoopTopicView view;
    private ScoopTopicModel model;

    public ScoopTopicPresenter(ScoopTopicContract.ScoopTopicView view) {
        this.view = view;
        this.model = new ScoopTopicModel(this);
    }

    @Override
    public void loadTopicList(String userName, String brokeId, String plateId) {
        model.loadTopicList(userName, brokeId, plateId);
    }

    @Override
    public void onLoadSuccess(List<ScoopListBean> list, boolean isLoadMore) {
        view.onLoadSuccess(list, isLoadMore);
    }

    @Override
    public void onLoadFailed(int code, String msg) {
        view.onLoadFailed(code, msg);
    }
}
