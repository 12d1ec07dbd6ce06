package com.elledor.webtv.basiclib.utils;

import android.content.Context;

/** Holds the application context; the application sets it at start. */
public class ContextUtilts {
    private static final ContextUtilts INSTANCE = new ContextUtilts();
    private Context context;

    public static ContextUtilts getInstance() {
        return INSTANCE;
    }

    public void setContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
