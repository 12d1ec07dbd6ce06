/*
 * Runs the log-in, registration and SMS-code requests for LoginContract views. passwordLogin,
 * codeLogin and register each build a query-style body that starts with the site id, and hand it
 * to login, which encrypts and posts it. On success the returned token is stored, and loadUserInfo
 * fetches the profile by user name; only that second request calls onLoginSuccess. sendCode is a
 * single request that ends in onCodeSent or onCodeError, and every result goes to the view given
 * to the constructor.
 */
package com.elledor.webtv.module_user.login;

import android.net.Uri;

import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.Md5Builder;
import com.elledor.webtv.basiclib.utils.NetUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.model.ApiResult;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.user.UserBean;
import com.elledor.webtv.commonlib.entity.user.UserInfoBean;
import com.elledor.webtv.module_user.app.UserApplication;
import com.elledor.webtv.module_user.common.UserUrl;

import java.util.Map;

/**
 * Each log-in returns a token and user name; the profile is then loaded, and the view hears success
 * only with the profile.
 */
public class LoginPresenterModel implements LoginContract.LoginPresenterModel {
    private LoginContract.LoginView view;

    public LoginPresenterModel(LoginContract.LoginView view) {
        this.view = view;
    }

    /**
     * Reports offline only when the application object exists and says it is disconnected; if
     * getApplication returns null, the request goes ahead.
     */
    private boolean noNetwork() {
        return UserApplication.getApplication() != null && !NetUtil.isNetworkConnected(UserApplication.getApplication());
    }

    @Override
    public void sendCode(String phone, String type) {
        if (noNetwork()) {
            view.onCodeError("请检查网络...");
            return;
        }
        // getUrlMap yields the endpoint under "url" and a key under "codeKey"; that key both
        // encrypts the body and is set as the encrypt key for the exchange.
        Map<String, String> codeMap = DESedeUtil.getUrlMap(UserUrl.NEW_GET_CAPTCHA_URL);
        EasyHttp.post(codeMap.get("url"))
                .upString(DESedeUtil.encrypt(codeMap.get("codeKey"),
                        "siteId=" + CommonUtils.getInstance().getSiteId() + "&type=" + type + "&telphone=" + phone))
                .setEncrypt(true)
                .setEncryptKey(codeMap.get("codeKey"))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        view.onCodeError("网络繁忙，请稍后再试");
                    }

                    @Override
                    public void onSuccess(String response) {
                        // The reply is parsed here from the raw string, and Gson gives null for
                        // empty input, which takes the failure branch. For example, code 200 calls
                        // onCodeSent, and code 500 with message "m" calls onCodeError("m"); a null
                        // message falls back to the fixed text.
                        ApiResult result = new Gson().fromJson(response, ApiResult.class);
                        if (result != null && result.getCode() == 200) {
                            view.onCodeSent();
                        } else {
                            view.onCodeError(result == null || result.getMessage() == null ? "获取验证码失败!" : result.getMessage());
                        }
                    }
                });
    }

    @Override
    public void passwordLogin(String username, String password) {
        // The user name is URI-encoded so that a & or = in it cannot split the fields; the
        // password is sent only as Md5Builder.md5 output.
        login(UserUrl.NEW_LOGIN_URL, "siteId=" + CommonUtils.getInstance().getSiteId()
                + "&username=" + Uri.encode(username) + "&password=" + Md5Builder.md5(password));
    }

    @Override
    public void codeLogin(String phone, String code) {
        login(UserUrl.NEW_CAPTCHA_LOGIN_URL, "siteId=" + CommonUtils.getInstance().getSiteId()
                + "&telphone=" + phone + "&captcha=" + code);
    }

    @Override
    public void register(String phone, String code, String nickname, String password, String inviteCode) {
        // A successful registration returns the same UserBean as a log-in, so the new account is
        // logged in through the same path. An empty invitation code is sent as an empty value.
        login(UserUrl.NEW_MOBILE_REGISTER_URL, "siteId=" + CommonUtils.getInstance().getSiteId()
                + "&telphone=" + Uri.encode(phone) + "&captcha=" + Uri.encode(code) + "&nickname=" + Uri.encode(nickname)
                + "&password=" + Md5Builder.md5(password) + "&inviteCode=" + Uri.encode(inviteCode));
    }

    private void login(String address, String entity) {
        if (noNetwork()) {
            view.onLoginError("请检查网络...");
            return;
        }
        Map<String, String> loginMap = DESedeUtil.getUrlMap(address);
        EasyHttp.post(loginMap.get("url"))
                .upString(DESedeUtil.encrypt(loginMap.get("codeKey"), entity))
                .setEncrypt(true)
                .setEncryptKey(loginMap.get("codeKey"))
                .execute(new SimpleCallBack<UserBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // Uses the exception's own message when it has one, otherwise the fixed
                        // busy text.
                        view.onLoginError(e.getMsg() == null ? "网络繁忙，请稍后再试" : e.getMsg());
                    }

                    @Override
                    public void onSuccess(UserBean user) {
                        // The token is stored in two places before the profile request, so it
                        // stays stored even if loadUserInfo then fails.
                        CommonUtils.getInstance().setAppConfig("loginToken", user.getToken());
                        Hawk.put("token", user.getToken());
                        loadUserInfo(user.getUsername());
                    }
                });
    }

    private void loadUserInfo(String username) {
        EasyHttp.get(UserUrl.GET_USER_INFO_URL)
                .params("username", username)
                .params("siteId", String.valueOf(CommonUtils.getInstance().getSiteId()))
                .execute(new SimpleCallBack<UserInfoBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // A failed profile fetch is reported as a log-in error, even though the
                        // token step succeeded.
                        view.onLoginError("网络繁忙，请稍后再试");
                    }

                    @Override
                    public void onSuccess(UserInfoBean user) {
                        view.onLoginSuccess(user);
                    }
                });
    }
}
