/* Stand-in for the Aliyun push OPPO channel (com.alibaba.sdk.android.push.register): no vendor channel exists here, so registering does nothing. */
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public class OppoRegister {
    public static void register(Context context, String appKey, String appSecret) {
    }
}
