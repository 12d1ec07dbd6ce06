/*
 * Serves coin requests for other modules, and every request is built the same way. body() makes
 * the JSON with the method name, the selected mode, the current user name and the site id. post()
 * encrypts it with the "codeKey" from the TASK_CENTER address map and sends it to that map's
 * "url". Each public method only forwards the outcome: onError passes the exception message, and
 * onSuccess passes the parsed bean or list unchecked.
 */
package com.elledor.cloud.webtv.module_integral.serviceimpl;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elledor.cloud.webtv.module_integral.common.IntergralUrl;
import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.constant.PathConfigConstant;
import com.elledor.webtv.commonlib.entity.intergral.CoinBean;
import com.elledor.webtv.commonlib.entity.intergral.ExchangerRateBean;
import com.elledor.webtv.commonlib.entity.intergral.IntegralUserInfoBean;
import com.elledor.webtv.commonlib.entity.user.LuckDrawAdvBean;
import com.elledor.webtv.commonlib.service.IntergralService;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;

/**
 * The coin module's service for the other modules: each call names its method ("name") to the
 * coin server's encrypted interface, as the task centre does, for the logged-in user.
 */
@Route(path = "/intergral/service")
public class IntergralServiceImpl implements IntergralService {

    /**
     * Does nothing, since each request reads the user and site id when its body is built.
     */
    @Override
    public void init(Context context) {

    }

    /**
     * The type names the method; the code (a task code, or the site id) goes with it.
     */
    @Override
    public void gainCoin(String siteId, String type, GainCoinCallBack callBack) {
        // type becomes "name" and siteId becomes "code"; a null siteId leaves the body without a
        // "code" field.
        post(body(type, siteId), new SimpleCallBack<CoinBean>() {
            @Override
            public void onError(ApiException e) {
                callBack.onError(e.getMessage());
            }

            @Override
            public void onSuccess(CoinBean coinBean) {
                callBack.onSuccess(coinBean);
            }
        });
    }

    @Override
    public void getExchangerRate(ExchangerRate callBack) {
        // A null code means the body carries only name, version, username and siteId.
        post(body("exchangerRate", null), new SimpleCallBack<ExchangerRateBean>() {
            @Override
            public void onError(ApiException e) {
                callBack.onError(e.getMessage());
            }

            @Override
            public void onSuccess(ExchangerRateBean data) {
                callBack.onSuccess(data);
            }
        });
    }

    @Override
    public void getLuckDraw(LuckDraw callBack) {
        // The answer is parsed as a list; an empty or null list reaches the caller as it is.
        post(body("luckDraw", null), new SimpleCallBack<List<LuckDrawAdvBean>>() {
            @Override
            public void onError(ApiException e) {
                callBack.onError(e.getMessage());
            }

            @Override
            public void onSuccess(List<LuckDrawAdvBean> data) {
                callBack.onSuccess(data);
            }
        });
    }

    @Override
    public void getSignInfo(SignInCallBack callBack) {
        // The user comes from CommonUtils here, not from a passed id.
        post(body("signInfo", null), new SimpleCallBack<IntegralUserInfoBean>() {
            @Override
            public void onError(ApiException e) {
                callBack.onError(e.getMessage());
            }

            @Override
            public void onSuccess(IntegralUserInfoBean bean) {
                callBack.onSuccess(bean);
            }
        });
    }

    /**
     * The map is fetched on each call. Its "codeKey" both encrypts the body and is handed to
     * EasyHttp as the encrypt key, so the key and the url must come from the same map.
     */
    private <T> void post(String body, SimpleCallBack<T> callBack) {
        Map<String, String> map = DESedeUtil.getUrlMap(IntergralUrl.TASK_CENTER);
        EasyHttp.post(map.get("url"))
                .upString(DESedeUtil.encrypt(map.get("codeKey"), body))
                .setEncrypt(true)
                .setEncryptKey(map.get("codeKey"))
                .execute(callBack);
    }

    /**
     * A JSONException from put is only printed, and the string is returned with whatever fields
     * were put before it.
     */
    private String body(String name, String code) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", name);
            jsonObject.put("version", PathConfigConstant.SELECTED_MODE);
            jsonObject.put("username", CommonUtils.getInstance().getUserName());
            jsonObject.put("siteId", CommonUtils.getInstance().getSiteId());
            if (code != null) {
                jsonObject.put("code", code);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
