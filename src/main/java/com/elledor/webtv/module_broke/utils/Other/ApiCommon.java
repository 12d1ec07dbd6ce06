/*
 * One Retrofit POST whose target is given per call by url, returning the raw body as an
 * Observable.
 */
package com.elledor.webtv.module_broke.utils.Other;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 这里是通用的请求方法:post
 */
public interface ApiCommon {
    @POST
    Observable<ResponseBody> post(@Url String url, @Body RequestBody body);
}
