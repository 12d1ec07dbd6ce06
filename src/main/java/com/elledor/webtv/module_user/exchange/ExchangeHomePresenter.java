/*
 * Relays between the ranking view and its model. getCount() starts the fetch, and the model's
 * result comes back through showCount() or showError() and is forwarded to the view. The presenter
 * creates its own model and passes itself as the model's callback target.
 */
package com.elledor.webtv.module_user.exchange;

import com.elledor.webtv.commonlib.entity.circle.FollowCountBean;

public class ExchangeHomePresenter implements ExchangeHomeContract.ExchangeHomePresenter {
    private ExchangeHomeContract.ExchangeHomeView view;
    private ExchangeHomeModel model;
    public ExchangeHomePresenter(ExchangeHomeContract.ExchangeHomeView view) {
        this.view = view;
        this.model = new ExchangeHomeModel(this);
    }

    @Override
    public void showError(String msg) {
        view.showError(msg);
    }

    @Override
    public void showCount(FollowCountBean countBean) {
        view.showCount(countBean);
    }

    @Override
    public void getCount() {
        model.getCount();
    }
}
