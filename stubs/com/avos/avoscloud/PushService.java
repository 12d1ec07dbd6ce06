/* Stand-in for the LeanCloud old Android SDK (com.avos.avoscloud): push service settings. No push connection is made. */
package com.avos.avoscloud;

public class PushService {
    private static boolean autoWakeUp;

    public static void setAutoWakeUp(boolean enable) {
        autoWakeUp = enable;
    }
}
