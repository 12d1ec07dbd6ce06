/*
 * Declares the task-center roles. The view renders task info, toasts, network tips and the
 * post-sign-in dialog. The presenter loads data, signs in, handles rewards and passes results
 * back. The model exposes the load and sign-in calls, each keyed by user id.
 */
package com.elledor.cloud.webtv.module_integral.taskcenter;

import com.elledor.webtv.commonlib.entity.intergral.SignBean;
import com.elledor.webtv.commonlib.entity.intergral.TaskCenterBean;

public interface TaskCenterContract {

    interface TaskCenterView{
        void showNetworkTip(String message);

        void showTaskInfo(TaskCenterBean taskCenterBean);

        void showToast(String message);

        void showSignDialog(SignBean signBean);

        void showToastMessage(String message);
    }

    interface TaskCenterPresenter{
        void loadTaskCenter(String userId);
        void showTaskInfo(TaskCenterBean taskCenterBean);
        void signIn(String userId);
        void showSignDialog(SignBean signBean);
        void receiveReward(int type,String userId);
        void exchangeReward(int type,String userId);
    }

    interface TaskCenterModel{
        void loadTaskCenter(String userId);
        void signIn(String userId);
    }
}
