/*
 * Sits between the hot user list view and FollowHotUserListModel. Requests from the view (follow,
 * unfollow, load hot users, load recommendations) go straight to the model, and the model's
 * results and failure messages go straight back to the view. The constructor builds its own model
 * and passes itself so the model can call back. The only logic of its own is choosing which view
 * method displays a list-load failure.
 */
package com.elledor.webtv.module_circle.circle.fs.userlist.hot;

import android.widget.ImageView;

import com.elledor.webtv.commonlib.entity.circle.FollowRecUserListBean;

public class FollowHotUserListPresenter implements FollowHotUserListContract.HotUserListPresenter {
    private FollowHotUserListModel model;
    private FollowHotUserListContract.HotUserListView view;

    public FollowHotUserListPresenter(FollowHotUserListContract.HotUserListView view) {
        this.view = view;
        // Passing this before the constructor finishes is harmless here because the model's
        // constructor only stores the reference.
        model = new FollowHotUserListModel(this);
    }

    @Override
    public void followUser(String username, ImageView comfirmView, int postion) {
        model.followUser(username,comfirmView,postion);
    }

    @Override
    public void onFollowSuccess(String message, ImageView comfirmView, int postion) {
        view.onFollowSuccess(message,comfirmView,postion);
    }

    /**
     * 取关
     *
     * @param dstUsername
     */
    @Override
    public void unfollowUser(String dstUsername,ImageView comfirmView,int postion) {
        model.unfollowUser(dstUsername,comfirmView,postion);
    }

    /**
     * @param listBean
     */
    @Override
    public void showRecommendList(FollowRecUserListBean listBean) {
        view.showRecommendList(listBean);
    }

    /**
     * 按列表类型显示加载错误
     *
     * @param listType
     * @param message
     */
    @Override
    public void updateListType(int listType, String message) {
        // Type 0, used by the model's loadHotUsers, shows an empty-state error. Type 1, used by
        // loadData, shows a load error. Any other value is ignored.
        switch (listType) {
            case 0:
                view.showEmptyError(message);
                break;
            case 1:
                view.showLoadError(message);
                break;
        }
    }

    /**
     * 获取用户列表
     */
    @Override
    public void loadHotUsers() {
        model.loadHotUsers();
    }

    /**
     * 加载数据
     */
    @Override
    public void loadData() {
        model.loadData();
    }

    /**
     * 显示关注错误提示信息
     *
     * @param message
     */
    @Override
    public void showFollowFailed(String message) {
        view.showFollowFailed(message);
    }

    /**
     * 显示取消关注错误提示信息
     *
     * @param message
     */
    @Override
    public void showUnfollowFailed(String message) {
        view.showUnfollowFailed(message);
    }

    /**
     * 取消关注成功回调
     *
     * @param toastMessage
     * @param imageView
     */
    @Override
    public void onUnfollowSuccess(String toastMessage, ImageView imageView,int position) {
        view.onUnfollowSuccess(toastMessage,imageView,position);
    }
}
