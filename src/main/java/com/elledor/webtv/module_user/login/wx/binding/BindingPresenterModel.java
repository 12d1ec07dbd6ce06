/*
 * Carries out the binding contract over encrypted HTTP calls. Each encrypted request gets a URL
 * and key pair from DESedeUtil.getUrlMap, encrypts a query-style string with that key and gives
 * the same key to the request. sendCode posts a code request and reports the result to the view.
 * bindAccount posts the account data, stores the returned token, then chains into queryUserByName;
 * only a successful lookup there reaches onBindSuccess. The offline checks and request errors at
 * each step come back as onCodeError or onBindError with a message.
 */
package com.elledor.webtv.module_user.login.wx.binding;

import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.elledor.webtv.basiclib.utils.DESedeUtil;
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

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class BindingPresenterModel implements BindingContract.BindingPresenterModel {
    /**
     * All callbacks are invoked directly on this view reference, which is held for the presenter's
     * whole lifetime.
     */
    private BindingContract.BindingView view;

    public BindingPresenterModel(BindingContract.BindingView view) {
        this.view = view;
    }

    @Override
    public void sendCode(String phone) {
        if (NetUtil.isNetworkConnected(UserApplication.getApplication())) {
            // The map supplies the "url" to post to and the "codeKey" used both to encrypt the
            // body and for setEncryptKey.
            Map<String, String> codeMap = DESedeUtil.getUrlMap(UserUrl.NEW_GET_CAPTCHA_URL);
            // The body is siteId, type=4 and telphone joined with "&", then encrypted as one
            // string with codeKey.
            EasyHttp.post(codeMap.get("url"))
                    .upString(DESedeUtil.encrypt(codeMap.get("codeKey"),
                            "siteId=" + CommonUtils.getInstance().getSiteId() + "&type=4" + "&telphone=" + phone))
                    .setEncrypt(true)
                    .setEncryptKey(codeMap.get("codeKey"))
                    .execute(new SimpleCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {
                            view.onCodeError("网络繁忙，请稍后再试");
                        }

                        @Override
                        public void onSuccess(String response) {
                            Gson gson = new Gson();
                            // The raw response is parsed into ApiResult only to read its code. A
                            // code of 200 means the code was sent, and any other value reports
                            // "获取验证码失败!".
                            if (gson.fromJson(response, ApiResult.class).getCode() == 200) {
                                view.onCodeSent();
                            } else {
                                view.onCodeError("获取验证码失败!");
                            }
                        }
                    });
        } else {
            view.onCodeError("请检查网络...");
        }
    }

    @Override
    public void bindAccount(String openid, String username, String phone, String captcha,String inviteCode,String sex, String logo) {
        if (NetUtil.isNetworkConnected(UserApplication.getApplication())) {
            // openid is the "uid" value the screen passes in as its first argument.
            Map<String, String> loginMap = DESedeUtil.getUrlMap(UserUrl.WECHAT_AUTHORIZE_URL);
            // The fields are concatenated in the order openid, siteId, telphone, captcha,
            // nickname, sex, logo, inviteCode, and the resulting string is encrypted with codeKey.
            EasyHttp.post(loginMap.get("url"))
                    .upString(DESedeUtil.encrypt(loginMap.get("codeKey"),
                            "openid=" + openid + "&siteId=" + CommonUtils.getInstance().getSiteId() + "&telphone=" + phone
                                    + "&captcha=" + captcha + "&nickname=" + username + "&sex=" + sex + "&logo=" + logo
                                    + "&inviteCode=" + inviteCode))

                    .setEncrypt(true)
                    .setEncryptKey(loginMap.get("codeKey"))
                    .execute(new SimpleCallBack<UserBean>() {
                        @Override
                        public void onError(ApiException e) {
                            view.onBindError("网络繁忙，请稍后再试");
                        }

                        @Override
                        public void onSuccess(UserBean user) {
                            // 保存token
                            CommonUtils.getInstance().setAppConfig("loginToken", user.getToken());
                            // The token is written to both the app config ("loginToken") and Hawk
                            // ("token") before the user lookup starts, so it stays stored even if
                            // that lookup fails.
                            Hawk.put("token", user.getToken());
                            // 查询用户信息
                            queryUserByName(user.getUsername());
                        }
                    });
        } else {
            view.onBindError("请检查网络...");
        }
    }

    // 根据用户名查询用户信息
    private void queryUserByName(String username) {
        if (NetUtil.isNetworkConnected(UserApplication.getApplication())) {
            // When the site id equals 145, the lookup is an encrypted POST to GET_USER_INFO_C_URL
            // with Gson and RxJava2 factories attached. Every other site uses a plain GET.
            if (CommonUtils.getInstance().getSiteId() == 145) {
                Map<String, String> userMap = DESedeUtil.getUrlMap(UserUrl.GET_USER_INFO_C_URL);
                EasyHttp.post(userMap.get("url")).setEncrypt(true)
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .setEncryptKey(userMap.get("codeKey"))
                        .upString(DESedeUtil.encrypt(userMap.get("codeKey"),
                                "siteId=" + CommonUtils.getInstance().getSiteId() + "&username=" + username)).execute(new SimpleCallBack<UserInfoBean>() {
                            @Override
                            public void onError(ApiException e) {
                                view.onBindError("网络繁忙，请稍后再试");
                            }

                            @Override
                            public void onSuccess(UserInfoBean user) {
                                view.onBindSuccess(user);
                            }
                        });
            } else {
                // username and siteId are sent as unencrypted query parameters, with siteId
                // converted to a string.
                EasyHttp.get(UserUrl.GET_USER_INFO_URL).params("username", username).params("siteId", String.valueOf(CommonUtils.getInstance().getSiteId())).execute(new SimpleCallBack<UserInfoBean>() {
                    @Override
                    public void onError(ApiException e) {
                        view.onBindError("网络繁忙，请稍后再试");
                    }

                    @Override
                    public void onSuccess(UserInfoBean user) {
                        view.onBindSuccess(user);
                    }
                });
            }
        }else {
            // The network is checked again here because this step runs later, inside the bind
            // callback, and the connection may have dropped since the first check.
            view.onBindError("请检查网络...");
        }
    }
}
