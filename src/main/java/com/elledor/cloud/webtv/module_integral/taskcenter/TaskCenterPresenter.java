package com.elledor.cloud.webtv.module_integral.taskcenter;

import com.elledor.webtv.commonlib.entity.intergral.SignBean;
import com.elledor.webtv.commonlib.entity.intergral.TaskCenterBean;

/**
 * Pass-through between the task center and its model, which reports back through the show
 * methods.
 */
public class TaskCenterPresenter implements TaskCenterContract.TaskCenterPresenter {
    private TaskCenterContract.TaskCenterView view;
    private TaskCenterModel model;

    public TaskCenterPresenter(TaskCenterContract.TaskCenterView view) {
        this.view = view;
        this.model = new TaskCenterModel(this);
    }

    @Override
    public void loadTaskCenter(String userId) {
        model.loadTaskCenter(userId);
    }

    @Override
    public void showTaskInfo(TaskCenterBean taskCenterBean) {
        view.showTaskInfo(taskCenterBean);
    }

    @Override
    public void signIn(String userId) {
        model.signIn(userId);
    }

    @Override
    public void showSignDialog(SignBean signBean) {
        view.showSignDialog(signBean);
    }

    /**
     * The task center has no per-task reward button, and the model no request for it.
     */
    @Override
    public void receiveReward(int type, String userId) {
    }

    /**
     * Exchanging is not offered on the task center, and the model has no request for it.
     */
    @Override
    public void exchangeReward(int type, String userId) {
    }

    public void showNetworkTip(String message) {
        view.showNetworkTip(message);
    }

    public void showToast(String message) {
        view.showToast(message);
    }

    public void showToastMessage(String message) {
        view.showToastMessage(message);
    }
}
