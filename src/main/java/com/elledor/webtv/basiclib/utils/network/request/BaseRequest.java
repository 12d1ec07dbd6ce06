/*
 * Shared builder and sender for GET and POST requests. Callers chain params, encryption and
 * timeout settings, then call execute. Subclasses supply buildRequest, normally through buildUrl.
 * execute sends the request asynchronously on the shared EasyHttp client. Each outcome (bad URL,
 * network failure, HTTP error, server error code, parse failure or success) is passed to deliver
 * or deliverError, which post the callback to the main thread.
 */
package com.elledor.webtv.basiclib.utils.network.request;

import android.os.Handler;
import android.os.Looper;

import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.model.ApiResult;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.CallAdapter;
import retrofit2.Converter;

/**
 * Common part of GET and POST: the address, the parameters, the encryption flag and key, and the
 * sending. An encrypted request's answer is DESede-encrypted with the request's key and is
 * decrypted before parsing (an answer that is already plain JSON is read as it is).
 */
@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest<R>> {
    /**
     * OkHttp calls back on its own threads. Posting through this handler makes onSuccess and
     * onError run on the main thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * A single Gson instance is shared by all requests; Gson instances can be used from several
     * threads.
     */
    private static final Gson GSON = new Gson();

    protected final String url;
    /**
     * Insertion order is kept, so query and form parameters go out in the order they were added. A
     * repeated key replaces the value but keeps its first position.
     */
    protected final Map<String, String> params = new LinkedHashMap<>();
    protected boolean encrypt;
    protected String encryptKey;
    /**
     * Zero or less means the shared client's timeouts are used.
     */
    private long timeOut;
    private final List<Converter.Factory> converterFactories = new ArrayList<>();
    private final List<CallAdapter.Factory> callAdapterFactories = new ArrayList<>();

    protected BaseRequest(String url) {
        this.url = url;
    }

    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    /** Adds every entry of map, in its order. */
    public R params(Map<String, String> map) {
        // A null map is ignored rather than failing.
        if (map != null) {
            params.putAll(map);
        }
        return (R) this;
    }

    /** Marks the answer as encrypted with the key given to setEncryptKey. */
    public R setEncrypt(boolean encrypt) {
        this.encrypt = encrypt;
        return (R) this;
    }

    /** The DESede key that encrypted the body; with setEncrypt(true) it also decrypts the answer. */
    public R setEncryptKey(String encryptKey) {
        this.encryptKey = encryptKey;
        return (R) this;
    }

    /** Connect, read and write timeout of this request, in milliseconds. */
    public R timeOut(long timeOut) {
        this.timeOut = timeOut;
        return (R) this;
    }

    /** Kept for callers that name Retrofit's factories; answers are always parsed with Gson. */
    public R addConverterFactory(Converter.Factory factory) {
        converterFactories.add(factory);
        return (R) this;
    }

    public R addCallAdapterFactory(CallAdapter.Factory factory) {
        callAdapterFactories.add(factory);
        return (R) this;
    }

    protected HttpUrl buildUrl(boolean withParams) {
        String full = url;
        if (full != null && !full.startsWith("http://") && !full.startsWith("https://")) {
            full = EasyHttp.getInstance().getBaseUrl() + full;
        }
        // An unparseable address, an unsupported scheme or a null url all end as null. execute
        // then reports the bad-url error.
        HttpUrl httpUrl = full == null ? null : HttpUrl.parse(full);
        if (httpUrl == null) {
            return null;
        }
        if (!withParams) {
            return httpUrl;
        }
        HttpUrl.Builder b = httpUrl.newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            // Keys and values are percent-encoded by OkHttp. A null value adds the name alone.
            b.addQueryParameter(e.getKey(), e.getValue());
        }
        return b.build();
    }

    protected abstract Request buildRequest();

    /** Sends the request; the callback runs on the main thread. */
    public <T> void execute(final SimpleCallBack<T> callBack) {
        Request request = buildRequest();
        if (request == null) {
            deliverError(callBack, new ApiException(ApiException.NETWORK_ERROR, "bad url: " + url));
            return;
        }
        OkHttpClient client = EasyHttp.getInstance().getOkHttpClient();
        // newBuilder derives a one-off client with this request's timeout. It keeps the shared
        // client's other settings, including the logging interceptor.
        if (timeOut > 0) {
            client = client.newBuilder()
                    .connectTimeout(timeOut, TimeUnit.MILLISECONDS)
                    .readTimeout(timeOut, TimeUnit.MILLISECONDS)
                    .writeTimeout(timeOut, TimeUnit.MILLISECONDS)
                    .build();
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(callBack, new ApiException(ApiException.NETWORK_ERROR, "网络异常，请检查您的网络！", e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    // For a non-2xx status, the HTTP code and reason phrase become the error and
                    // the body is not read. For example, a 404 reaches onError with code 404.
                    if (!response.isSuccessful()) {
                        deliverError(callBack, new ApiException(response.code(), response.message()));
                        return;
                    }
                    // A missing body is treated as empty text. That then fails JSON parsing for
                    // non-String callbacks.
                    String text = body == null ? "" : body.string();
                    deliver(callBack, text);
                } catch (IOException e) {
                    // Covers failures while reading the body after the headers arrived.
                    deliverError(callBack, new ApiException(ApiException.NETWORK_ERROR, "网络异常，请检查您的网络！", e));
                }
            }
        });
    }

    private <T> void deliver(final SimpleCallBack<T> callBack, String text) {
        final T result;
        try {
            // Trimming lets the check below see a leading brace even after whitespace.
            String plain = text.trim();
            // Decrypts only when encryption is on, a key is set and the text is neither empty nor
            // JSON-looking. A plain error answer such as {"code":500,...} is therefore parsed as
            // it is.
            if (encrypt && encryptKey != null && !plain.isEmpty() && !plain.startsWith("{") && !plain.startsWith("[")) {
                plain = DESedeUtil.decrypt(encryptKey, plain);
            }
            Type type = callBack.getType();
            // String callbacks get the decrypted text unparsed, so they also receive answers whose
            // code is not 200.
            if (type == String.class) {
                result = (T) plain;
            } else {
                JsonElement json = JsonParser.parseString(plain);
                // Any other type needs a JSON object with a "code" member. The exception thrown
                // here, and Gson's syntax errors, both land in the catch below as a parse error.
                if (!json.isJsonObject() || !json.getAsJsonObject().has("code")) {
                    throw new IllegalStateException("not an answer envelope");
                }
                JsonObject object = json.getAsJsonObject();
                // The raw ApiResult class loses T, so only the head is read here. data is parsed
                // below with the exact callback type.
                ApiResult<Object> head = GSON.fromJson(object, ApiResult.class);
                if (!head.isOk()) {
                    // The server's code and message are passed on as they are; the message may be
                    // null.
                    deliverError(callBack, new ApiException(head.getCode(), head.getMessage()));
                    return;
                }
                JsonElement data = object.get("data");
                // A missing or null data member gives a successful null result. For example,
                // {"code":200} calls onSuccess(null).
                result = data == null || data.isJsonNull() ? null : (T) GSON.fromJson(data, type);
            }
        } catch (RuntimeException e) {
            // Catches failures from decryption, JSON parsing and Gson conversion alike, all
            // reported as PARSE_ERROR.
            deliverError(callBack, new ApiException(ApiException.PARSE_ERROR, "解析错误", e));
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess(result);
            }
        });
    }

    /**
     * Static because it uses only the shared main-thread handler.
     */
    private static void deliverError(final SimpleCallBack<?> callBack, final ApiException e) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callBack.onError(e);
            }
        });
    }
}
