package com.elledor.webtv.basiclib.utils.network.request;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A POST. With a body set (upString, upJson, requestBody) the parameters go into the query string;
 * without one they are sent as a form.
 */
public class PostRequest extends BaseRequest<PostRequest> {
    private static final MediaType TEXT = MediaType.parse("text/plain; charset=utf-8");
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private RequestBody body;

    public PostRequest(String url) {
        super(url);
    }

    /** The body as plain text, such as a DESede-encrypted string. */
    public PostRequest upString(String string) {
        body = RequestBody.create(TEXT, string == null ? "" : string);
        return this;
    }

    public PostRequest upJson(String json) {
        body = RequestBody.create(JSON, json == null ? "" : json);
        return this;
    }

    public PostRequest requestBody(RequestBody requestBody) {
        body = requestBody;
        return this;
    }

    @Override
    protected Request buildRequest() {
        HttpUrl httpUrl = buildUrl(body != null);
        if (httpUrl == null) {
            return null;
        }
        RequestBody content = body;
        if (content == null) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
            content = form.build();
        }
        return new Request.Builder().url(httpUrl).post(content).build();
    }
}
