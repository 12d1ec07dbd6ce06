/*
 * Connects the topics view to its model. It builds the model with itself as the callback, forwards
 * getTopic requests to it, and passes loaded lists or error messages to the view unchanged.
 */
package com.elledor.webtv.module_broke.scoop.home.main;

import com.elledor.webtv.commonlib.entity.broke.ScoopTopicBean;

import java.util.List;

public class ScoopHomeMainPresenter implements ScoopHomeMainContract.ScoopHomeMainPresenter {
    private ScoopHomeMainContract.ScoopHomeMainView view;
    private ScoopHomeMainModel model;

    public ScoopHomeMainPresenter(ScoopHomeMainContract.ScoopHomeMainView view) {
        this.view = view;
        model = new ScoopHomeMainModel(this);
    }

    @Override
    public void getTopic() {
        model.getTopic();
    }

    @Override
    public void onTopicsLoaded(List<ScoopTopicBean> topics) {
        view.showTopics(topics);
    }

    @Override
    public void onError(String msg){
        view.showError(msg);
    }
}
