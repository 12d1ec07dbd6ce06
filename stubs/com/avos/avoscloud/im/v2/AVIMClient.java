/* Stand-in for the LeanCloud old Android SDK (com.avos.avoscloud.im.v2): an instant-messaging client. No connection is ever opened. */
package com.avos.avoscloud.im.v2;

public class AVIMClient {
    private static boolean autoOpen;

    private AVIMClient() {
    }

    public static void setAutoOpen(boolean open) {
        autoOpen = open;
    }
}
