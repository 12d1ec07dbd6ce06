/* Stand-in for the Aliyun push Xiaomi channel (com.alibaba.sdk.android.push.register): no vendor channel exists here, so registering does nothing. */
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public class MiPushRegister {
    public static void register(Context context, String xiaomiId, String xiaomiKey) {
    }
}
