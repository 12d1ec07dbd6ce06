/*
 * Connects the view and the model and does no work of its own apart from dispatchLoadError. Calls
 * from the view go to the model it creates in its constructor, and the model's results go to the
 * view it was given.
 */
package com.elledor.webtv.module_circle.circle.fs.userlist;

import android.widget.ImageView;

import com.elledor.webtv.commonlib.entity.circle.FollowUserList;

import java.util.List;

public class FollowUserListPresenter implements FollowUserListContract.UserListPresenter {
    private FollowUserListModel model;
    private FollowUserListContract.UserListView view;

    public FollowUserListPresenter(FollowUserListContract.UserListView view) {
        this.view = view;
        // The model gets this presenter, so every request reports back here. Each presenter owns
        // its own model.
        model = new FollowUserListModel(this);
    }

    @Override
    public void onFollowSuccess(String errorMsg, ImageView imageView, int position) {
        view.onFollowSuccess(errorMsg, imageView, position);
    }

    @Override
    public void dispatchLoadError(int i, String errorMsg) {
        // Type 0 goes to showRefreshError and type 1 to showLoadError. Any other value is dropped
        // without updating the view.
        switch (i) {
            case 0:
                view.showRefreshError(errorMsg);
                break;
            case 1:
                view.showLoadError(errorMsg);
                break;
        }
    }

    @Override
    public void follow(String dstUsername, ImageView imageView, int position) {
        model.follow(dstUsername, imageView, position);
    }

    @Override
    public void unfollow(String dstUsername, ImageView imageView, int position) {
        model.unfollow(dstUsername, imageView, position);
    }

    @Override
    public void loadUserList() {
        model.loadUserList();
    }

    @Override
    public void loadDefaultUserList() {
        model.loadDefaultUserList();
    }

    @Override
    public void showFollowError(String errorMsg) {
        view.showFollowError(errorMsg);
    }

    @Override
    public void showUserList(List<FollowUserList> userList) {
        view.showUserList(userList);
    }

    @Override
    public void showUnfollowError(String errorMsg) {
        view.showUnfollowError(errorMsg);
    }

    @Override
    public void onUnfollowSuccess(String errorMsg, ImageView imageView, int position) {
        view.onUnfollowSuccess(errorMsg, imageView, position);
    }
}
