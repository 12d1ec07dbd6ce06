/*
 * Wraps one private SharedPreferences file, named spf_manager, behind a lazily created singleton.
 * Reads return the stored value or the caller's default. Each write edits a single key and saves
 * it with apply.
 */
package com.elledor.webtv.commonlib.utils.cache;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small SharedPreferences wrapper for the app's persistent flags (privacy consent, permission
 * asks, counters).
 */
public class SpfManager {
    private static final String NAME = "spf_manager";
    /**
     * volatile makes the double-checked creation in getInstance hand other threads a fully built
     * instance.
     */
    private static volatile SpfManager instance;
    private final SharedPreferences preferences;

    private SpfManager(Context context) {
        // Holding the application context means the singleton never keeps an Activity alive.
        preferences = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * One instance per process, bound to the application context of the first caller.
     */
    public static SpfManager getInstance(Context context) {
        if (instance == null) {
            synchronized (SpfManager.class) {
                if (instance == null) {
                    instance = new SpfManager(context);
                }
            }
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply updates memory at once and writes to disk in the background, so a get right after
        // it already sees the value.
        preferences.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
