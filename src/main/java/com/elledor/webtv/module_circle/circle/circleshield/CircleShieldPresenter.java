/*
 * Sits between the block-list view and the CircleShieldModel it creates. Requests from the view
 * (block, unblock, loadBlockedList) go straight to the model. The model reports back through the
 * show methods, which forward to the view. The ImageView passes through unchanged so the view can
 * update the row that was tapped.
 */
package com.elledor.webtv.module_circle.circle.circleshield;

import android.widget.ImageView;

import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：屏蔽列表presenter
 */
public class CircleShieldPresenter implements CircleShieldContract.CircleShieldPresenter {
    private final CircleShieldContract.CircleShieldView view;
    private final CircleShieldModel model;

    public CircleShieldPresenter(CircleShieldContract.CircleShieldView view) {
        this.view = view;
        // The model receives this presenter and calls its show methods when its requests finish.
        this.model = new CircleShieldModel(this);
    }

    @Override
    public void showUnblocked(String msg, ImageView shield) {
        view.showUnblocked(msg, shield);
    }

    @Override
    public void showBlocked(String msg, ImageView shield) {
        view.showBlocked(msg, shield);
    }

    @Override
    public void showUserList(List<CircleHomeBean.User> users) {
        // A null user list is turned into an empty list so the view never receives null.
        view.showUserList(users == null ? new ArrayList<>() : users);
    }

    @Override
    public void showBlockError(String msg) {
        view.showBlockError(msg);
    }

    /** type 0 为网络异常，其余为加载失败 */
    @Override
    public void showListError(int type, String msg) {
        // Lets the view tell a network failure from any other load failure.
        if (type == 0) {
            view.showNetworkError(msg);
        } else {
            view.showLoadError(msg);
        }
    }

    @Override
    public void block(String dstUserName, ImageView shield) {
        model.block(dstUserName, shield);
    }

    @Override
    public void unblock(String dstUserName, ImageView shield) {
        model.unblock(dstUserName, shield);
    }

    @Override
    public void loadBlockedList() {
        model.loadBlockedList();
    }

    @Override
    public void showUnblockError(String msg) {
        view.showUnblockError(msg);
    }
}
