package com.elledor.webtv.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.HashSet;
import java.util.Set;

/**
 * Hands ARouter its route indexes without a scan of dex files (the host here has none): ARouter
 * reads the index class names from its own cache when the app version is the one it cached, and
 * debug mode is off. Call before ARouter.init.
 */
public final class RouteIndex {
    private static final String PACKAGE = "com.alibaba.android.arouter.routes.";
    /** The root and provider indexes of ARouter itself and of each module. */
    static final String[] INDEXES = {
            "ARouter$$Root$$arouterapi", "ARouter$$Providers$$arouterapi",
            "ARouter$$Root$$app", "ARouter$$Providers$$app",
            "ARouter$$Root$$commonlib",
            "ARouter$$Root$$module_home",
            "ARouter$$Root$$module_news", "ARouter$$Providers$$module_news",
            "ARouter$$Root$$module_live", "ARouter$$Providers$$module_live",
            "ARouter$$Root$$module_broke", "ARouter$$Providers$$module_broke",
            "ARouter$$Root$$module_circle", "ARouter$$Providers$$module_circle",
            "ARouter$$Root$$module_user", "ARouter$$Providers$$module_user",
            "ARouter$$Root$$module_integral", "ARouter$$Providers$$module_integral",
            "ARouter$$Root$$module_microvideo",
            "ARouter$$Root$$module_act", "ARouter$$Providers$$module_act",
            "ARouter$$Root$$shop", "ARouter$$Providers$$shop",
            "ARouter$$Root$$school",
    };

    private RouteIndex() {
    }

    /** Writes ARouter's cache: the indexes present in this build and the app's version. */
    public static void install(Context context) {
        Set<String> present = new HashSet<>();
        for (String name : INDEXES) {
            try {
                Class.forName(PACKAGE + name, false, RouteIndex.class.getClassLoader());
                present.add(PACKAGE + name);
            } catch (ClassNotFoundException e) {
                // a module left out of this build
            }
        }
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        SharedPreferences sp = context.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE);
        sp.edit()
                .putStringSet("ROUTER_MAP", present)
                .putString("LAST_VERSION_NAME", info.versionName)
                .putInt("LAST_VERSION_CODE", info.versionCode)
                .commit();
    }
}
