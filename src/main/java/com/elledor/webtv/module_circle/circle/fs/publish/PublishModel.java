/*
 * Sends a new circle post and requests an upload token, each over an encrypted POST, and hands
 * each result back to the presenter that created this model. Both requests follow the same steps:
 * format the current time as a millisecond timestamp, build a per-request DESede key by wrapping
 * that timestamp in fixed text, add the same timestamp to the URL's query string, encrypt the body
 * with the key, and give the key to EasyHttp with encryption switched on. Every success callback
 * calls the presenter, so it must be non-null.
 */
package com.elledor.webtv.module_circle.circle.fs.publish;

import android.net.Uri;

import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.UpTokenBean;
import com.elledor.webtv.commonlib.entity.circle.CirclePostBean;
import com.elledor.webtv.module_circle.common.CircleUrl;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 功能：发布model类
 */
public class PublishModel implements PublishContract.PublishModel {

    /**
     * Receives every result from this model and is set once, by the presenter that owns it.
     */
    private PublishPresenter presenter;

    public PublishModel(PublishPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void submitPublish(HashMap<String, String> maps) {
        long timestamp = System.currentTimeMillis();
        // The pattern produces a 17-digit stamp down to milliseconds; the single value t goes into
        // both the key and the query string, so the two always match.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String t = sdf.format(new Date(timestamp));
        // The key is fixed text around t, so requests made in different milliseconds are encrypted
        // with different keys.
        String key = "<KEY_PREFIX>" + t + "<KEY_SUFFIX>";
        String jsonString = CircleUrl.uploadUrl + "?timestamp=" + t;
        // Builds a form-style string of key=value pairs joined by "&". HashMap order is
        // unspecified, so the order of the pairs can vary between calls.
        Iterator it = maps.entrySet().iterator();
        StringBuilder param = new StringBuilder();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            if (param.length() > 0) {
                param.append("&");
            }
            param.append(entry.getKey());
            param.append("=");
            // Values are percent-encoded with Uri.encode and keys are left as they are. For
            // example {"type":"1","content":"a b"} gives "type=1&content=a%20b", in either order.
            // A null value appends the text "null".
            param.append(entry.getValue() == null ? null : Uri.encode(entry.getValue().toString()));
        }
        // The declared media type is JSON, but the payload is the DESede ciphertext of the form
        // string built above.
        final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        okhttp3.RequestBody body = RequestBody.create(JSON, DESedeUtil.encrypt(key, param.toString()));
        // The same key that encrypted the body is passed to the client through setEncryptKey.
        EasyHttp.post(jsonString)
                .requestBody(body)
                .setEncrypt(true)
                .setEncryptKey(key)
                .execute(new SimpleCallBack<CirclePostBean>() {

                    @Override
                    public void onSuccess(CirclePostBean bean) {
                        presenter.onPublishSuccess(bean);
                    }

                    @Override
                    public void onError(ApiException e) {
                        String errorMessage = e.getMessage();
                        // Only the fact of failure reaches the presenter; the exception message is
                        // not forwarded.
                        presenter.onPublishFailed();
                    }
                });
    }

    @Override
    public void getToken() {
        long timestamp = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String t = sdf.format(new Date(timestamp));
        String key = "<KEY_PREFIX>" + t + "<KEY_SUFFIX>";
        String url = CommonUtils.getInstance().getCircleUrl() + "?timestamp=" + t;
        // A fixed form body requests an upload token of type 3 for the current site.
        String postBody = "siteId=" + CommonUtils.getInstance().getSiteId() + "&method=getUpToken&type=3";
        EasyHttp.post(url)
                .upString(DESedeUtil.encrypt(key, postBody))
                .setEncrypt(true)
                .setEncryptKey(key)
                .execute(new SimpleCallBack<UpTokenBean>() {
                    // Errors are swallowed here, so on failure the presenter's onTokenReceived is
                    // never called.
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(UpTokenBean bean) {
                        presenter.onTokenReceived(bean);
                    }
                });
    }
}
