/*
 * Sits between SmallVideoListActivity and SmallVideoListModel. Calls from the activity pass
 * straight to the model, and the model's asynchronous results come back here and go to the
 * activity unchanged.
 */
package com.elledor.webtv.module_news.news.smallvideo.homelist;

import com.elledor.webtv.commonlib.entity.news.CatchSmallBean;

import java.util.List;

public class SmallVideoListPresenter implements SmallVideoListContract.SmallVideoListPresenter{
    private SmallVideoListActivity activity;
    private SmallVideoListModel model;

    public SmallVideoListPresenter(SmallVideoListActivity activity){
        this.activity = activity;
        // The model is built with this presenter so that its network callbacks can call
        // showNewsList and showMessage here.
        model = new SmallVideoListModel(this);
    }

    @Override
    public void loadNews(String id) {
        model.loadNews(id);
    }

    @Override
    public void reportNews(String id) {
        model.reportNews(id);
    }


    @Override
    public void showNewsList(List<CatchSmallBean.NewsDetail> smallVideoList) {
        activity.showNewsList(smallVideoList);
    }

    @Override
    public void showMessage(String message) {
        activity.showMessage(message);
    }
}
