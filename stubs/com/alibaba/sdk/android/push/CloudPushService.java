/*
 * Stand-in for the Aliyun mobile push SDK (com.alibaba.sdk.android.push): the push channel.
 * The push service can't be reached here, so every call reports failure through its callback.
 */
package com.alibaba.sdk.android.push;

import android.content.Context;

public interface CloudPushService {
    /** bindTag target: this device. */
    int DEVICE_TARGET = 1;

    void register(Context context, CommonCallback callback);

    /** Device id given by a successful registration; null until then. */
    String getDeviceId();

    void bindTag(int target, String[] tags, String alias, CommonCallback callback);

    void unbindAccount(CommonCallback callback);

    void removeAlias(String alias, CommonCallback callback);

    void turnOffPushChannel(CommonCallback callback);
}
