/*
 * Passes calls straight between the view and the model. search goes to a model created in the
 * constructor, and the model's success and error callbacks go unchanged to the view.
 */
package com.elledor.webtv.module_broke.scoop.home.search;

import com.elledor.webtv.commonlib.entity.circle.ScoopListBean;

import java.util.List;

/**
 * Description : 搜索
 */
public class ScoopSearchPresenter implements ScoopSearchContract.ScoopSearchPresenter {

    private ScoopSearchContract.ScoopSearchView view;
    private ScoopSearchModel model;

    public ScoopSearchPresenter(ScoopSearchContract.ScoopSearchView view) {
        this.view = view;
        // The model is given this presenter, so the request results come back through
        // onLoadSuccess and onLoadError below.
        this.model = new ScoopSearchModel(this);
    }

    @Override
    public void search(String brokeId, String key) {
        model.search(brokeId,key);
    }

    @Override
    public void onLoadSuccess(List<ScoopListBean> newsList, boolean isLoadMore) {
        view.onLoadSuccess(newsList,isLoadMore);
    }

    @Override
    public void onLoadError(String reason, boolean isLoadMore) {
        view.onLoadError(reason, isLoadMore);
    }
}
