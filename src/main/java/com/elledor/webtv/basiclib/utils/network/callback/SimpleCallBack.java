package com.elledor.webtv.basiclib.utils.network.callback;

import com.elledor.webtv.basiclib.utils.network.exception.ApiException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Result of a request, delivered on the main thread. T is read from the subclass's generic type:
 * String gets the whole answer body; any other type gets the "data" of a code-200 answer, parsed
 * with Gson. Everything else arrives in onError.
 */
public abstract class SimpleCallBack<T> {

    public abstract void onError(ApiException e);

    public abstract void onSuccess(T t);

    /** The T of the subclass (String when it cannot be told). */
    public Type getType() {
        Class<?> c = getClass();
        while (c != null && c.getSuperclass() != SimpleCallBack.class) {
            c = c.getSuperclass();
        }
        if (c != null && c.getGenericSuperclass() instanceof ParameterizedType) {
            return ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0];
        }
        return String.class;
    }
}
