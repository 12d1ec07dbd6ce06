/*
 * Joins a list view to the TeleTextListModel it builds for itself: getList and checkPassword pass
 * straight to the model, and the model's replies come back through the public methods below, which
 * forward to the view. Only showList changes anything on the way, turning a null or empty list
 * into the empty state.
 */
package com.elledor.webtv.module_live.teletext;

import com.elledor.webtv.commonlib.entity.live.TeleTextBean;

import java.util.List;

public class TeleTextListPresenter implements TeleTextListContract.TeleTextListPresenter {
    private TeleTextListContract.TeleTextListView view;
    private TeleTextListModel model;

    public TeleTextListPresenter(TeleTextListContract.TeleTextListView view) {
        this.view = view;
        // Passing this lets the model call back the public methods of this class.
        this.model = new TeleTextListModel(this);
    }

    @Override
    public void getList(String lastId, String type) {
        model.loadList(lastId, type);
    }

    @Override
    public void checkPassword(String sceneId, String password, TeleTextBean bean) {
        model.checkPassword(sceneId, password, bean);
    }

    /**
     * An empty reply goes to showEmpty, so showList always gets at least one item.
     */
    public void showList(List<TeleTextBean> list, boolean isLoadMore) {
        if (list == null || list.size() == 0) {
            // The empty text depends on the mode: an empty load-more reply gets "没有更多了", an empty
            // first page or refresh gets "暂无直播".
            view.showEmpty(isLoadMore ? "没有更多了" : "暂无直播", isLoadMore);
        } else {
            view.showList(list, isLoadMore);
        }
    }

    public void showNetworkError(String message, boolean isLoadMore) {
        view.showNetworkError(message, isLoadMore);
    }

    public void showError(String message, boolean isLoadMore) {
        view.showError(message, isLoadMore);
    }

    public void onPasswordChecked(boolean isEffect, TeleTextBean bean) {
        view.onPasswordChecked(isEffect, bean);
    }
}
