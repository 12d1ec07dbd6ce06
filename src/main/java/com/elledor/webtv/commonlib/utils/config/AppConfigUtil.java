package com.elledor.webtv.commonlib.utils.config;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide in-memory key/value store of runtime configuration. Values keep the type they
 * were put with; readers (see CommonUtils) cast them. Nothing is persisted.
 */
public class AppConfigUtil {
    private static volatile AppConfigUtil instance;
    private final Map<String, Object> values = new HashMap<>();

    private AppConfigUtil() {
    }

    public static AppConfigUtil getInstance() {
        if (instance == null) {
            synchronized (AppConfigUtil.class) {
                if (instance == null) {
                    instance = new AppConfigUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Stores the value under the key, replacing any earlier one. A null value is kept as null.
     */
    public synchronized void put(String key, Object value) {
        values.put(key, value);
    }

    /**
     * The stored value, or null when the key was never put.
     */
    public synchronized Object get(String key) {
        return values.get(key);
    }
}
