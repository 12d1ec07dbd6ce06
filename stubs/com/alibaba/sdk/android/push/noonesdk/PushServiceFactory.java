/*
 * Stand-in for the Aliyun mobile push SDK (com.alibaba.sdk.android.push.noonesdk): hands out the
 * push service. It reaches no network: registration and every other call report "not connected".
 */
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

/**
 * Hands out one shared CloudPushService whose every call at once reports code "-1" to its callback
 * and whose getDeviceId stays null, while the Aliyun push SDK registers with its server and can
 * succeed.
 */
public class PushServiceFactory {
    private static final String NOT_CONNECTED = "not connected";
    private static Context appContext;
    private static CloudPushService service;

    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized CloudPushService getCloudPushService() {
        if (service == null) {
            service = new OfflinePushService();
        }
        return service;
    }

    private static void fail(CommonCallback callback) {
        if (callback != null) {
            callback.onFailed("-1", NOT_CONNECTED);
        }
    }

    private static class OfflinePushService implements CloudPushService {
        @Override
        public void register(Context context, CommonCallback callback) {
            fail(callback);
        }

        @Override
        public String getDeviceId() {
            return null;
        }

        @Override
        public void bindTag(int target, String[] tags, String alias, CommonCallback callback) {
            fail(callback);
        }

        @Override
        public void unbindAccount(CommonCallback callback) {
            fail(callback);
        }

        @Override
        public void removeAlias(String alias, CommonCallback callback) {
            fail(callback);
        }

        @Override
        public void turnOffPushChannel(CommonCallback callback) {
            fail(callback);
        }
    }
}
