/*
 * Sends a circle request by putting the site id and the current username in front of the caller's
 * parameter string. It then encrypts the whole string with a key built from a millisecond
 * timestamp and posts it to CircleUrl.baseUrl. The same timestamp goes in the query string, and
 * the same key is passed to setEncryptKey. code extracts the status code from a reply that carries
 * only a code.
 */
package com.elledor.webtv.module_circle.common;

import com.google.gson.Gson;
import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.model.ApiResult;
import com.elledor.webtv.commonlib.common.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 圈子接口请求：站点与当前用户名加在参数前，按时间戳生成密钥加密后发往圈子地址
 */
public class CircleRequest {

    public static <T> void post(String params, SimpleCallBack<T> callBack) {
        // The pattern yields 17 digits down to the millisecond, and the key embeds them. Calls
        // made in different milliseconds therefore use different keys.
        String timestamp = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        String key = "Z5" + timestamp + "I2863";
        // params is appended as is, so it has to begin with "&", as in the callers'
        // "&method=followList".
        String data = "siteId=" + CommonUtils.getInstance().getSiteId()
                + "&username=" + CommonUtils.getInstance().getUserName() + params;
        EasyHttp.post(CircleUrl.baseUrl + "?timestamp=" + timestamp)
                .upString(DESedeUtil.encrypt(key, data))
                .setEncrypt(true)
                .setEncryptKey(key)
                .execute(callBack);
    }

    /** 只带状态码的回复的状态码，读不出时为-1 */
    public static int code(String result) {
        try {
            // Gson returns null for a null or empty reply, which maps to -1. Malformed JSON throws
            // a RuntimeException subclass, which is also mapped to -1.
            ApiResult apiResult = new Gson().fromJson(result, ApiResult.class);
            return apiResult == null ? -1 : apiResult.getCode();
        } catch (RuntimeException e) {
            return -1;
        }
    }
}
