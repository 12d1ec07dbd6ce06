/*
 * Relays between one view and its own UnionModel: the constructor creates the model bound to this
 * presenter, loadUnions forwards to it, and the model's results and errors go straight back to the
 * view. Each view that creates a presenter therefore gets its own request path.
 */
package com.elledor.webtv.module_news.news.union.union;

import com.elledor.webtv.commonlib.entity.news.UnionBean;

import java.util.List;

public class UnionPresenter implements UnionContract.UnionPresenter {

    private UnionContract.UnionView view;
    private UnionModel model;

    public UnionPresenter(UnionContract.UnionView view) {
        this.view = view;
        model = new UnionModel(this);
    }

    @Override
    public void showError(String msg) {
        view.showError(msg);
    }

    @Override
    public void showUnions(List<UnionBean> list) {
        view.showUnions(list);
    }

    @Override
    public void loadUnions(String id, int type) {
        model.loadUnions(id, type);
    }

}
