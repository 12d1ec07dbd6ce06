/*
 * Stand-in for Tencent Bugly (com.tencent.bugly; served only with native libraries): keeps the
 * app id and channel, reports no crash anywhere.
 */
package com.tencent.bugly;

import android.content.Context;

public class Bugly {
    private static String appId;
    private static boolean debug;
    private static String appChannel;

    public static void init(Context context, String appId, boolean isDebug) {
        Bugly.appId = appId;
        Bugly.debug = isDebug;
    }

    public static void setAppChannel(Context context, String channel) {
        appChannel = channel;
    }
}
