/*
 * Connects the follow-user view and FollowUserCenterModel. View requests go down through
 * loadFollowing, and the model calls back into showUsers or loadUsers, which forward to the
 * matching view method. The constructor creates the model and passes this presenter to it, so the
 * two are paired from the start.
 */
package com.elledor.webtv.module_circle.circle.fs.ucenter;

import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;

import java.util.List;

public class FollowUserCenterPresenter implements FollowUserCenterContract.FollowUserCenterPresenter {

    private FollowUserCenterContract.FollowUserCenterView view;
    private FollowUserCenterModel model;

    public FollowUserCenterPresenter(FollowUserCenterContract.FollowUserCenterView view) {
        this.view = view;
        model = new FollowUserCenterModel(this);
    }

    @Override
    public void showUsers(List<CircleHomeBean> followUsers) {
        view.showUsers(followUsers);
    }

    @Override
    public void loadUsers(int type, String errorMsg) {
        // type picks the view channel: 0 is a load error, 1 a failure, 2 a toast and 3 a tip. Any
        // other value is silently ignored.
        switch (type) {
            case 0:
                view.showLoadError(errorMsg);
                break;
            case 1:
                view.showFailure(errorMsg);
                break;
            case 2:
                view.showToast(errorMsg);
                break;
            case 3:
                view.showTip(errorMsg);
                break;
        }
    }

    @Override
    public void loadFollowing(String userName, String followUserId) {
        model.loadFollowing(userName,followUserId);
    }
}
