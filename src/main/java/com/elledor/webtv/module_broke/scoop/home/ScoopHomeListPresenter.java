/*
 * Forwards load requests from the view to a model it creates itself, and forwards the model's
 * results back to the view unchanged. The constructor passes itself to the new model, so every
 * model callback reaches the view only through this presenter.
 */
package com.elledor.webtv.module_broke.scoop.home;

import com.elledor.webtv.commonlib.entity.broke.ScoopBroadcastBean;
import com.elledor.webtv.commonlib.entity.circle.ScoopListBean;

import java.util.List;

public class ScoopHomeListPresenter implements ScoopHomeListContract.ScoopHomeListPresenter {
    private ScoopHomeListContract.ScoopHomeListView view;
    private ScoopHomeListModel model;

    public ScoopHomeListPresenter(ScoopHomeListContract.ScoopHomeListView view) {
        this.view = view;
        // The model is created here and tied to this presenter, so each view gets its own model.
        this.model = new ScoopHomeListModel(this);
    }

    @Override
    public void loadScoops(String userName,String lastId) {
        model.loadScoops(userName,lastId);
    }

    @Override
    public void loadScoopPage(String userName,String plateId, String lastId) {
        model.loadScoopPage(userName,plateId, lastId);
    }

    @Override
    public void refresh() {
        model.refresh();
    }

    @Override
    public void showResult(String result, boolean isLoadMore) {
        view.showResult(result,isLoadMore);
    }

    @Override
    public void showScoops(List<ScoopListBean> scoops, boolean isLoadMore) {
        view.showScoops(scoops,isLoadMore);
    }

    @Override
    public void showBroadcasts(List<ScoopBroadcastBean> broadcasts) {
        view.showBroadcasts(broadcasts);
    }
}
