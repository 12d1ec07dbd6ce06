/*
 * Holds the process-wide HTTP settings in one shared instance and turns them into an OkHttp
 * client. Callers chain setters on getInstance(), then call apply() to build the client. Settings
 * changed after apply() reach requests only when apply() runs again. getOkHttpClient builds the
 * client lazily if apply() was never called. Requests made by get and post read the base URL and
 * the client from this instance when they are sent. Of the cache settings, only the mode has a
 * getter.
 */
package com.elledor.webtv.basiclib.utils.network;

import android.util.Log;

import com.elledor.webtv.basiclib.utils.network.cache.converter.SerializableDiskConverter;
import com.elledor.webtv.basiclib.utils.network.cache.model.CacheMode;
import com.elledor.webtv.basiclib.utils.network.request.GetRequest;
import com.elledor.webtv.basiclib.utils.network.request.PostRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's HTTP client on OkHttp 3. The global settings are chained on getInstance() and take
 * effect with apply(); get and post build single requests. Times are in milliseconds.
 */
public class EasyHttp {
    private static final EasyHttp INSTANCE = new EasyHttp();

    /**
     * Joined to a relative request path by plain string concatenation, with no separator added.
     */
    private String baseUrl = "";
    private String logTag = "EasyHttp";
    private boolean debug;
    /**
     * The default of 60000 ms for this and the two timeouts below is one minute each.
     */
    private long connectTimeout = 60000;
    private long readTimeout = 60000;
    private long writeTimeout = 60000;
    private int retryCount;
    private int retryDelay;
    private int retryIncreaseDelay;
    private CacheMode cacheMode = CacheMode.NO_CACHE;
    private long cacheTime = -1;
    private SerializableDiskConverter cacheDiskConverter;
    private long cacheMaxSize;
    private int cacheVersion;
    /**
     * Stays null until apply() runs. It is replaced on every later apply().
     */
    private OkHttpClient okHttpClient;

    public static EasyHttp getInstance() {
        return INSTANCE;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public EasyHttp setBaseUrl(String baseUrl) {
        // Null is stored as an empty string, so joining it to a path never yields the text "null".
        this.baseUrl = baseUrl == null ? "" : baseUrl;
        return this;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /** Logs each request and answer under tag when isDebug is true. */
    public EasyHttp debug(String tag, boolean isDebug) {
        this.logTag = tag;
        this.debug = isDebug;
        return this;
    }

    public EasyHttp setTimeout(long timeout) {
        // Sets only the connect timeout; the read and write timeouts have their own setters.
        this.connectTimeout = timeout;
        return this;
    }

    public EasyHttp setReadTimeout(long readTimeout) {
        this.readTimeout = readTimeout;
        return this;
    }

    public EasyHttp setWriteTimeout(long writeTimeout) {
        this.writeTimeout = writeTimeout;
        return this;
    }

    /** Retries of a failed connection; 0 sends each request once. */
    public EasyHttp setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public EasyHttp setRetryDelay(int retryDelay) {
        this.retryDelay = retryDelay;
        return this;
    }

    public EasyHttp setRetryIncreaseDelay(int retryIncreaseDelay) {
        this.retryIncreaseDelay = retryIncreaseDelay;
        return this;
    }

    public EasyHttp setCacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return this;
    }

    public EasyHttp setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
        return this;
    }

    public EasyHttp setCacheDiskConverter(SerializableDiskConverter converter) {
        this.cacheDiskConverter = converter;
        return this;
    }

    public EasyHttp setCacheMaxSize(long cacheMaxSize) {
        this.cacheMaxSize = cacheMaxSize;
        return this;
    }

    public EasyHttp setCacheVersion(int cacheVersion) {
        this.cacheVersion = cacheVersion;
        return this;
    }

    public CacheMode getCacheMode() {
        return cacheMode;
    }

    /** Builds the client from the settings above. */
    public EasyHttp apply() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(retryCount > 0);
        // The logging interceptor is added only when debug is on at the moment apply() runs.
        if (debug) {
            // Copied into a final local so this client keeps the tag it was built with, even if
            // debug() is called again later.
            final String tag = logTag;
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws java.io.IOException {
                    Request request = chain.request();
                    Log.d(tag, "--> " + request.method() + " " + request.url());
                    // An IOException from proceed propagates to the caller, so the answer line is
                    // logged only for requests that got a response.
                    Response response = chain.proceed(request);
                    Log.d(tag, "<-- " + response.code() + " " + request.url());
                    return response;
                }
            });
        }
        // Clients already handed out keep their older settings. Only later calls to
        // getOkHttpClient see the new client.
        okHttpClient = builder.build();
        return this;
    }

    public OkHttpClient getOkHttpClient() {
        // Builds the client on first use when apply() was never called.
        if (okHttpClient == null) {
            apply();
        }
        return okHttpClient;
    }
}
