package com.elledor.webtv.basiclib.utils.network.request;

import okhttp3.HttpUrl;
import okhttp3.Request;

/** A GET; the parameters go into the query string. */
public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request buildRequest() {
        HttpUrl httpUrl = buildUrl(true);
        return httpUrl == null ? null : new Request.Builder().url(httpUrl).get().build();
    }
}
