/*
 * Sits between a view and a LiveListModel that it builds itself, passing itself in so that the
 * model's callbacks come back here. Load requests are forwarded unchanged and errors pass straight
 * through. A result list is sent to showEmpty when it is null or has zero items, and to showLives
 * otherwise.
 */
package com.elledor.webtv.module_live.teletext.list;

import com.elledor.webtv.commonlib.entity.live.LiveRoomBean;

import java.util.List;

public class LivesListPresenter implements LivesListContract.LiveListPresenter {
    private LivesListContract.LiveListView view;
    private LiveListModel model;

    public LivesListPresenter(LivesListContract.LiveListView view) {
        this.view = view;
        this.model = new LiveListModel(this);
    }

    @Override
    public void loadLiveList(String lastId, String liveType) {
        model.loadLiveList(lastId, liveType);
    }

    @Override
    public void showError(String msg, boolean isMore) {
        view.showError(msg, isMore);
    }

    @Override
    public void showLives(List<LiveRoomBean> list, boolean isMore) {
        if (list == null || list.size() == 0) {
            view.showEmpty(isMore);
        } else {
            view.showLives(list, isMore);
        }
    }
}
