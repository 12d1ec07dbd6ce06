/*
 * Lazily builds one shared ApiCommon and subscribes request Observables so an HttpCallback
 * receives their results. getApi uses double-checked locking on lock with a volatile field, so
 * concurrent first calls still create the Retrofit client only once.
 */
package com.elledor.webtv.module_broke.utils.Other;

import com.elledor.webtv.commonlib.base.BaseBean;
import com.elledor.webtv.commonlib.common.CommonUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 这里是通用的请求方法:post
 */
public class ReHttpUtil {
    //超时时间（秒）
    private static final int TIMEOUT_SECONDS = 20;
    /**
     * Volatile so a thread that sees it non-null in the unlocked check also sees the fully built
     * instance.
     */
    private static volatile ApiCommon apiCommon;
    private static final Object lock = new Object();

    //subscribe
    public static <T> void subscribe2(Observable<BaseBean<T>> api, HttpCallback<T> listener) {
        // Work runs on Schedulers.io(), and the callback methods are called on the Android main
        // thread.
        api.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener);
    }

    public static ApiCommon getApi() {
        if (apiCommon == null) {
            // The second null check inside the lock stops a thread that waited here from building
            // another client after a different thread already finished.
            synchronized (lock) {
                if (apiCommon == null) {
                    // Both readTimeout and connectTimeout are set to TIMEOUT_SECONDS, which is 20 seconds.
                    OkHttpClient client = new OkHttpClient.Builder()
                            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .build();
                    // The base URL is read from CommonUtils only when the instance is first built,
                    // so later changes to it don't reach the cached instance; Gson converts bodies
                    // and the RxJava2 adapter lets ApiCommon return Observables.
                    apiCommon = new Retrofit.Builder()
                            .client(client)
                            .baseUrl(CommonUtils.getInstance().getSceneUrl())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build()
                            .create(ApiCommon.class);
                }
            }
        }
        return apiCommon;
    }


}
