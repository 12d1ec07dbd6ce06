/*
 * Sends the task-center and sign-in requests for a given user and reports each outcome to the
 * presenter. Both requests first check the network through IntegralApplication's context, and when
 * offline they stop with a tip and send nothing. Otherwise body() builds the JSON, which is
 * encrypted with the key from the TASK_CENTER address map and posted to that map's url. A failure
 * shows the server's message, or a fixed text when the message is empty, and a null bean counts as
 * a failure.
 */
package com.elledor.cloud.webtv.module_integral.taskcenter;

import android.text.TextUtils;

import com.elledor.cloud.webtv.module_integral.app.IntegralApplication;
import com.elledor.cloud.webtv.module_integral.common.IntergralUrl;
import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.NetUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.constant.PathConfigConstant;
import com.elledor.webtv.commonlib.entity.intergral.SignBean;
import com.elledor.webtv.commonlib.entity.intergral.TaskCenterBean;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Task-center requests to the coin server's encrypted interface; outcomes go to the presenter.
 */
public class TaskCenterModel implements TaskCenterContract.TaskCenterModel {
    /**
     * Both requests pass this to showNetworkTip when there is no connection.
     */
    private static final String NO_NETWORK = "无网络连接，请检查您的网络...";
    /**
     * Set once in the constructor; the presenter creates this model and passes itself in.
     */
    private TaskCenterPresenter presenter;

    public TaskCenterModel(TaskCenterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadTaskCenter(String userId) {
        // The context comes from IntegralApplication, which its hooks fill in; the request goes
        // out only when this reports a connection.
        if (!NetUtil.isNetworkConnected(IntegralApplication.getAppContext())) {
            presenter.showNetworkTip(NO_NETWORK);
            return;
        }
        Map<String, String> map = DESedeUtil.getUrlMap(IntergralUrl.TASK_CENTER);
        EasyHttp.post(map.get("url"))
                .upString(DESedeUtil.encrypt(map.get("codeKey"), body("taskCenter", userId)))
                .setEncrypt(true)
                .setEncryptKey(map.get("codeKey"))
                .execute(new SimpleCallBack<TaskCenterBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // Load failures go to showToast, while sign-in failures use
                        // showToastMessage, so the view decides how each one looks.
                        presenter.showToast(TextUtils.isEmpty(e.getMessage()) ? "任务信息获取失败！" : e.getMessage());
                    }

                    @Override
                    public void onSuccess(TaskCenterBean taskCenterBean) {
                        if (taskCenterBean != null) {
                            presenter.showTaskInfo(taskCenterBean);
                        } else {
                            presenter.showToast("任务信息获取失败！");
                        }
                    }
                });
    }

    @Override
    public void signIn(String userId) {
        if (!NetUtil.isNetworkConnected(IntegralApplication.getAppContext())) {
            presenter.showNetworkTip(NO_NETWORK);
            return;
        }
        Map<String, String> map = DESedeUtil.getUrlMap(IntergralUrl.TASK_CENTER);
        // Same encrypted interface as the task-center load; only the body's name differs.
        EasyHttp.post(map.get("url"))
                .upString(DESedeUtil.encrypt(map.get("codeKey"), body("signIn", userId)))
                .setEncrypt(true)
                .setEncryptKey(map.get("codeKey"))
                .execute(new SimpleCallBack<SignBean>() {
                    @Override
                    public void onError(ApiException e) {
                        presenter.showToastMessage(TextUtils.isEmpty(e.getMessage()) ? "签到失败，请稍后再试！" : e.getMessage());
                    }

                    @Override
                    public void onSuccess(SignBean signBean) {
                        if (signBean != null) {
                            presenter.showSignDialog(signBean);
                        } else {
                            presenter.showToastMessage("签到失败，请稍后再试！");
                        }
                    }
                });
    }

    /**
     * Unlike the service's body(), username here is the passed userId rather than the CommonUtils
     * user name, and no "code" field is added.
     */
    private String body(String name, String userId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", name);
            jsonObject.put("version", PathConfigConstant.SELECTED_MODE);
            jsonObject.put("username", userId);
            jsonObject.put("siteId", CommonUtils.getInstance().getSiteId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
