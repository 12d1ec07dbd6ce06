/* Stand-in for the LeanCloud old Android SDK (com.avos.avoscloud): global SDK switches. No service is reached. */
package com.avos.avoscloud;

public class AVOSCloud {
    private static boolean debugLogEnabled;

    public static void setDebugLogEnabled(boolean enabled) {
        debugLogEnabled = enabled;
    }
}
