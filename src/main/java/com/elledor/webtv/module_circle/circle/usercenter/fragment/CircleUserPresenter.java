/*
 * Passes calls between the view and the model without changing any data: load requests from the
 * fragment go to CircleUserModel, and each model result goes straight to the matching view method.
 * It creates its own model and passes itself in, so that model's callbacks return to this
 * presenter.
 */
package com.elledor.webtv.module_circle.circle.usercenter.fragment;

import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;

import java.util.List;

public class CircleUserPresenter implements CircleUserContract.CircleUserPresenter {
    private CircleUserContract.CircleUserView view;
    private CircleUserModel model;

    public CircleUserPresenter(CircleUserContract.CircleUserView view) {
        this.view = view;
        // Each presenter owns a separate model, so results from one fragment's requests reach only
        // that fragment's view.
        this.model = new CircleUserModel(this);
    }

    @Override
    public void showUserListError(String msg) {
        view.showUserListError(msg);
    }

    @Override
    public void showLoadError(String msg, boolean isRefresh) {
        view.showLoadError(msg, isRefresh);
    }

    @Override
    public void appendTopics(List<CircleHomeBean> topics, boolean isRefresh) {
        view.appendTopics(topics, isRefresh);
    }

    @Override
    public void loadFansList() {
        model.loadFansList();
    }

    @Override
    public void loadMoreTopics(String lastId) {
        model.loadMoreTopics(lastId);
    }

    @Override
    public void loadFollowList() {
        model.loadFollowList();
    }

    @Override
    public void showUsers(List<CircleHomeBean.User> users) {
        view.showUsers(users);
    }
}
