/*
 * Fetches and submits user-center data and reports each outcome to the presenter given to the
 * constructor. Sign info, lucky draw and exchange rate go through the injected integral service,
 * while signing in, user info and invite codes are sent directly over HTTP, some as POST bodies
 * encrypted with a per-request key. Each method returns at once, and its result arrives later in a
 * callback that calls one presenter show method. The constructor must run ARouter injection before
 * any service-backed method is used, because intergralService is null until then.
 */
package com.elledor.webtv.module_user.home;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.NetUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.model.ApiResult;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.circle.FollowUserInfoBean;
import com.elledor.webtv.commonlib.entity.intergral.ExchangerRateBean;
import com.elledor.webtv.commonlib.entity.intergral.IntegralUserInfoBean;
import com.elledor.webtv.commonlib.entity.user.LuckDrawAdvBean;
import com.elledor.webtv.commonlib.entity.user.UserInfoBean;
import com.elledor.webtv.commonlib.service.IntergralService;
import com.elledor.webtv.module_user.app.UserApplication;
import com.elledor.webtv.module_user.common.UserUrl;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class UserCenterModel implements UserCenterContract.UserCenterModel {
    /**
     * Receives every result; the model never calls the view directly.
     */
    private UserCenterPresenter presenter;
    private final String tag = "UserCenterTag";
    /**
     * ARouter fills this from the service registered at this path when the constructor calls
     * inject. The service-backed methods dereference it without a null check.
     */
    @Autowired(name = "/intergral/service")
    public IntergralService intergralService;

    public UserCenterModel(UserCenterPresenter presenter) {
        this.presenter = presenter;
        // Injection runs in the constructor, so the service field is set before any load method
        // can be called on the new object.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void loadSignInfo() {
        // Checks connectivity first, so an offline device gets an error message at once instead of
        // waiting on a request.
        if(NetUtil.isNetworkConnected(UserApplication.getApplication())){
            intergralService.getSignInfo(new IntergralService.SignInCallBack() {
                @Override
                public void onSuccess(IntegralUserInfoBean bean) {
                    presenter.showSignInfo(bean);
                }

                @Override
                public void onError(String msg) {
                    presenter.showSignInfoError(msg);
                }
            });
        }else{
            presenter.showSignInfoError("无网络连接，请检查您的网络...");
        }
    }

    @Override
    public void userSign() {
        //签到
        SimpleDateFormat ft = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        // The pattern gives a 17-digit string running from the year down to milliseconds, and that
        // one value goes into both the key and the query string.
        String timestamp = ft.format(new Date());
        // The key embeds the same timestamp that is sent in the URL, so the key and the URL change
        // together on every request.
        String codeKey = "Z5" + timestamp + "I2863";
        String url = CommonUtils.getInstance().getFollowUrl() + "?timestamp=" + timestamp;
        String username = CommonUtils.getInstance().getUserName();

        // The form-encoded body names the method userSignAndLv. It is encrypted with DESedeUtil
        // under codeKey before upload, and the same key is handed to the client.
        String entity = "siteId=" + CommonUtils.getInstance().getSiteId() + "&method=userSignAndLv&username=" + username;
        // This method runs no connectivity check; any failure, including being offline, surfaces
        // only as showSignError.
        EasyHttp.post(url)
                .upString(DESedeUtil.encrypt(codeKey, entity))
                .setEncrypt(true)
                .setEncryptKey(codeKey)
                .execute(new SimpleCallBack<FollowUserInfoBean>() {
                    @Override
                    public void onError(ApiException e) {
                        presenter.showSignError();
                    }

                    @Override
                    public void onSuccess(FollowUserInfoBean data) {
                        // A successful sign returns follow-user info, which is reported through
                        // showFollowUserInfo rather than showSignInfo.
                        presenter.showFollowUserInfo(data);
                    }
                });
    }

    @Override
    public void loadUserInfo(String username) {
        // Site id 145 takes an encrypted POST whose URL and key come from DESedeUtil.getUrlMap.
        // Every other site uses a plain GET with username and siteId as query parameters. Both
        // branches report success and failure through the same callbacks and message.
        if (CommonUtils.getInstance().getSiteId() == 145) {
            // The map is read for its "url" and "codeKey" entries, each cast to String. The one
            // key both encrypts the request body and is passed to the client.
            Map map = DESedeUtil.getUrlMap(UserUrl.GET_USER_INFO_C_URL);
            EasyHttp.post((String) map.get("url"))
                    .setEncrypt(true)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .setEncryptKey((String) map.get("codeKey"))
                    .upString(DESedeUtil.encrypt((String) map.get("codeKey"), "siteId=" + CommonUtils.getInstance().getSiteId() + "&username=" + username))
                    .execute(new SimpleCallBack<UserInfoBean>() {
                        @Override
                        public void onSuccess(UserInfoBean data) {
                            presenter.showUserInfo(data);
                        }

                        @Override
                        public void onError(ApiException e) {
                            presenter.showUserInfoError("网络异常，用户信息更新失败！");
                        }
                    });
        } else {
            EasyHttp.get(UserUrl.GET_USER_INFO_URL)
                    .params("username", username)
                    .params("siteId", String.valueOf(CommonUtils.getInstance().getSiteId()))
                    .execute(new SimpleCallBack<UserInfoBean>() {
                        @Override
                        public void onSuccess(UserInfoBean data) {
                            presenter.showUserInfo(data);
                        }

                        @Override
                        public void onError(ApiException e) {
                            presenter.showUserInfoError("网络异常，用户信息更新失败！");
                        }
                    });
        }
    }

    @Override
    public void loadLuckDraw() {
        // There is no connectivity check here, so offline cases rely on the service's own error
        // path.
        intergralService.getLuckDraw(new IntergralService.LuckDraw() {
            @Override
            public void onSuccess(List<LuckDrawAdvBean> data) {
                presenter.showLuckDraw(data);
            }

            @Override
            public void onError(String msg) {
                // A failure is reported as showLuckDraw(null) instead of through an error
                // callback. The view must therefore treat null as no draw data, and the service's
                // message is dropped.
                presenter.showLuckDraw(null);
            }
        });
    }

    @Override
    public void submitCode(String code) {
        if(NetUtil.isNetworkConnected(UserApplication.getApplication())){
            String username = CommonUtils.getInstance().getUserName();
            EasyHttp.get(UserUrl.SUBMIT_INVITE_CODE_URL)
                    .params("username", username)
                    .params("code", code)
                    .execute(new SimpleCallBack<String>() {
                        @Override
                        public void onSuccess(String data) {
                            // The body is taken as a raw string and parsed here into ApiResult, so
                            // the server's own code decides the outcome. A code of 200 shows the
                            // fixed success text, and any other code shows the server's message.
                            ApiResult apiResult = new Gson().fromJson(data, ApiResult.class);
                            if (apiResult.getCode() == 200) {
                                //提交成功
                                presenter.showSubmitSuccess("提交成功！");
                            } else {
                                presenter.showErrorMessage(apiResult.getMessage());
                            }
                        }

                        @Override
                        public void onError(ApiException e) {
                            // Transport failures get a fixed message, unlike server-side
                            // rejections, which pass through the server's text.
                            presenter.showErrorMessage("网络异常，提交失败！");
                        }
                    });
        }else{
            presenter.showErrorMessage("无网络连接，请检查您的网络...");
        }
    }

    @Override
    public void loadExchangerRate() {
        // There is no connectivity check; on failure the service's message is discarded and the
        // view is told only through showExchangerRateError.
        intergralService.getExchangerRate(new IntergralService.ExchangerRate() {
            @Override
            public void onSuccess(ExchangerRateBean data) {
                presenter.showExchangerRate(data);
            }

            @Override
            public void onError(String msg) {
                presenter.showExchangerRateError();
            }
        });
    }
}
