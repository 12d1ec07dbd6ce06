/*
 * Forwards load requests from the view to a model that is built with this presenter as its
 * callback. The model's page or error results go back to the view unchanged. The presenter keeps
 * no state beyond the two references, so results reach the view that created it.
 */
package com.elledor.webtv.module_broke.scoop.attention;

import com.elledor.webtv.commonlib.entity.circle.ScoopListBean;

import java.util.List;

public class ScoopMyAttentionPresenter implements ScoopMyAttentionContract.ScoopMyAttentionPresenter {

    private ScoopMyAttentionContract.ScoopMyAttentionView view;
    private ScoopMyAttentionModel model;

    public ScoopMyAttentionPresenter(ScoopMyAttentionContract.ScoopMyAttentionView view) {
        this.view = view;
        this.model = new ScoopMyAttentionModel(this);
    }

    @Override
    public void loadAttention(String brokeId) {
        model.loadAttention(brokeId);
    }

    @Override
    public void showAttentionList(List<ScoopListBean> list, boolean isLoadMore) {
        view.showAttentionList(list, isLoadMore);
    }

    @Override
    public void dispatchError(int code, String msg) {
        view.showError(code, msg);
    }
}
