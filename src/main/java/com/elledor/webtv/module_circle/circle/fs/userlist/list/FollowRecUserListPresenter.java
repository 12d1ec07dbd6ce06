/*
 * Forwards list actions from the view to a FollowRecUserListModel it creates and owns, and relays
 * the model's results back to the same view. Its only branching is in showLoadResult, which maps a
 * numeric type to one of two view error calls.
 */
package com.elledor.webtv.module_circle.circle.fs.userlist.list;

import android.widget.ImageView;

import com.elledor.webtv.commonlib.entity.circle.FollowUserList;

import java.util.List;

/**
 * 关注/推荐用户列表界面
 */

public class FollowRecUserListPresenter implements FollowRecUserListContract.UserListPresenter {

    private FollowRecUserListContract.UserListView view;
    private FollowRecUserListModel model;

    public FollowRecUserListPresenter(FollowRecUserListContract.UserListView view){
        this.view = view;
       // The model is built with this presenter so its async callbacks report back here.
       model = new FollowRecUserListModel(this);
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
    public void showErrorToast(String message) {
        view.showErrorToast(message);
    }

    @Override
    public void loadUserList(int type, int lastId) {
        model.loadUserList(type, lastId);
    }

    @Override
    public void showToast(String message) {
        view.showToast(message);
    }

    @Override
    public void showLoadResult(int type, String message) {
        // Type 0 comes from loadTopUsers and shows a load error. Type 1 comes from the
        // hot-recommend list and shows a refresh error. Any other value is silently ignored.
        switch (type) {
            case 0:
                view.showLoadError(message);
                break;
            case 1:
                view.showRefreshError(message);
                break;
            default:
                break;
        }
    }

    @Override
    public void showUserList(List<FollowUserList> followUserLists) {
        view.showUserList(followUserLists);
    }

    @Override
    public void onFollowSuccess(String message, ImageView imageView, int position) {
        view.onFollowSuccess(message, imageView, position);
    }

    @Override
    public void onUnfollowSuccess(String message, ImageView imageView, int position) {
        view.onUnfollowSuccess(message, imageView, position);
    }
}
