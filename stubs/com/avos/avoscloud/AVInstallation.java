/*
 * Stand-in for the LeanCloud old Android SDK (com.avos.avoscloud): this device's installation.
 * The LeanCloud service can't be reached here, so a save always reports "not connected".
 */
package com.avos.avoscloud;

import java.util.UUID;

public class AVInstallation {
    private static AVInstallation current;

    private final String installationId = UUID.randomUUID().toString().replace("-", "");

    public static synchronized AVInstallation getCurrentInstallation() {
        if (current == null) {
            current = new AVInstallation();
        }
        return current;
    }

    public String getInstallationId() {
        return installationId;
    }

    public void saveInBackground(SaveCallback callback) {
        if (callback != null) {
            callback.done(new AVException(AVException.CONNECTION_FAILED, "not connected"));
        }
    }
}
