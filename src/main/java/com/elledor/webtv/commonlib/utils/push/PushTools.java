package com.elledor.webtv.commonlib.utils.push;

import android.util.Log;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

/**
 * Push tags and account binding on the Aliyun push service.
 */
public class PushTools {
    private static final String TAG = "PushTools";

    /**
     * Binds this device to the tag (e.g. the site's "Message_145").
     */
    public static void bindTag(String tag) {
        service().bindTag(CloudPushService.DEVICE_TARGET, new String[]{tag}, null, callback("bindTag " + tag));
    }

    /**
     * Removes the user's alias and account from this device, as on logout or exit.
     */
    public static void unbindAccount(String userName) {
        service().removeAlias(userName, callback("removeAlias " + userName));
        service().unbindAccount(callback("unbindAccount"));
    }

    /**
     * Stops push delivery to this device.
     */
    public static void unregister() {
        service().turnOffPushChannel(callback("turnOffPushChannel"));
    }

    private static CloudPushService service() {
        return PushServiceFactory.getCloudPushService();
    }

    private static CommonCallback callback(final String what) {
        return new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                Log.d(TAG, what + " ok");
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Log.w(TAG, what + " failed: " + errorCode + " " + errorMessage);
            }
        };
    }
}
