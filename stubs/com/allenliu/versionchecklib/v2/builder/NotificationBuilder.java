/* Stand-in for AllenVersionChecker v2's NotificationBuilder (not served by Maven Central): download notification texts (no download happens here). */
package com.allenliu.versionchecklib.v2.builder;

public class NotificationBuilder {
    /**
     * Nothing reads these settings here, while the library uses them for its download
     * notification.
     */
    private boolean ringtone;
    private int icon;
    private String contentTitle;
    private String contentText;

    public static NotificationBuilder create() {
        return new NotificationBuilder();
    }

    public NotificationBuilder setRingtone(boolean ringtone) {
        this.ringtone = ringtone;
        return this;
    }

    public NotificationBuilder setIcon(int icon) {
        this.icon = icon;
        return this;
    }

    public NotificationBuilder setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
        return this;
    }

    public NotificationBuilder setContentText(String contentText) {
        this.contentText = contentText;
        return this;
    }
}
