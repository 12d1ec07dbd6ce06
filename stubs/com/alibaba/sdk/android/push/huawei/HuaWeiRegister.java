/* Stand-in for the Aliyun push Huawei channel (com.alibaba.sdk.android.push.huawei): no vendor channel exists here, so registering does nothing. */
package com.alibaba.sdk.android.push.huawei;

import android.app.Application;

public class HuaWeiRegister {
    public static void register(Application application) {
    }
}
