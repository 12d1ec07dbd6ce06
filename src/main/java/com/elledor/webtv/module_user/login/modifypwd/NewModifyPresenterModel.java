/*
 * Sends the two encrypted requests behind the forgotten-password screen: sendCode asks for an SMS
 * code of type CODE_MODIFY, and modifyPassword posts the phone, the hashed password and the code.
 * Each first checks the network and builds a query-style body that starts with the site id. It
 * encrypts that body with the codeKey that getUrlMap returns alongside the URL, then parses the
 * raw reply as an ApiResult, where code 200 means success. Results go only to the view passed to
 * the constructor.
 */
package com.elledor.webtv.module_user.login.modifypwd;

import com.google.gson.Gson;
import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.NetUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.model.ApiResult;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.module_user.app.UserApplication;
import com.elledor.webtv.module_user.common.UserUrl;
import com.elledor.webtv.module_user.login.LoginContract;

import java.util.Map;

public class NewModifyPresenterModel implements NewModifyContract.NewModifyPresenterModel {
    private NewModifyContract.NewModifyView view;

    public NewModifyPresenterModel(NewModifyContract.NewModifyView view) {
        this.view = view;
    }

    /**
     * Reports offline only when the application is known and disconnected; a null application lets
     * the request go ahead.
     */
    private boolean noNetwork() {
        return UserApplication.getApplication() != null && !NetUtil.isNetworkConnected(UserApplication.getApplication());
    }

    @Override
    public void sendCode(String phone) {
        if (noNetwork()) {
            view.onCodeFailure("请检查网络...");
            return;
        }
        Map<String, String> codeMap = DESedeUtil.getUrlMap(UserUrl.NEW_GET_CAPTCHA_URL);
        EasyHttp.post(codeMap.get("url"))
                .upString(DESedeUtil.encrypt(codeMap.get("codeKey"),
                        "siteId=" + CommonUtils.getInstance().getSiteId() + "&type=" + LoginContract.CODE_MODIFY + "&telphone=" + phone))
                .setEncrypt(true)
                .setEncryptKey(codeMap.get("codeKey"))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // The exception is not inspected; any transport error gives the same busy
                        // text.
                        view.onCodeFailure("网络繁忙，请稍后再试");
                    }

                    @Override
                    public void onSuccess(String response) {
                        ApiResult result = new Gson().fromJson(response, ApiResult.class);
                        if (result != null && result.getCode() == 200) {
                            view.onCodeSent();
                        } else {
                            // Any non-200 or unparseable reply gives the fixed failure text.
                            // Unlike modifyPassword, this path does not show the server's message.
                            view.onCodeFailure("获取验证码失败!");
                        }
                    }
                });
    }

    @Override
    public void modifyPassword(String phone, String password, String code) {
        if (noNetwork()) {
            view.onModifyFailure("请检查网络...");
            return;
        }
        Map<String, String> map = DESedeUtil.getUrlMap(UserUrl.NEW_CHANGE_PASSWORD_URL);
        // The password is inserted unchanged, so callers must pass the hashed value; phone and
        // code are not URI-encoded.
        EasyHttp.post(map.get("url"))
                .upString(DESedeUtil.encrypt(map.get("codeKey"),
                        "siteId=" + CommonUtils.getInstance().getSiteId() + "&telphone=" + phone
                                + "&password=" + password + "&captcha=" + code))
                .setEncrypt(true)
                .setEncryptKey(map.get("codeKey"))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        view.onModifyFailure("网络繁忙，请稍后再试");
                    }

                    @Override
                    public void onSuccess(String response) {
                        ApiResult result = new Gson().fromJson(response, ApiResult.class);
                        if (result != null && result.getCode() == 200) {
                            view.onModifySuccess();
                        } else {
                            // Shows the server's message when there is one. For example, code 400
                            // with message "m" calls onModifyFailure("m"), while a null result or
                            // null message gives the fixed text.
                            view.onModifyFailure(result == null || result.getMessage() == null ? "修改密码失败!" : result.getMessage());
                        }
                    }
                });
    }
}
