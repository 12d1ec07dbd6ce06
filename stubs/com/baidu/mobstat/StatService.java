/*
 * Stand-in for Baidu mobile statistics (com.baidu.mobstat; the served jar fails JVM bytecode
 * verification): keeps the user's authorization, collects and sends nothing.
 */
package com.baidu.mobstat;

import android.content.Context;

public class StatService {
    private static boolean authorized;

    public static void setAuthorizedState(Context context, boolean isAuthorized) {
        authorized = isAuthorized;
    }
}
