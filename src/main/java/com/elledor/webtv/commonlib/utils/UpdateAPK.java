package com.elledor.webtv.commonlib.utils;

/**
 * Holder type of the settings page's update helper. The update check itself is done by
 * ApkUpdateUtils; the settings page only declares a field of this type and calls nothing on it.
 */
public class UpdateAPK {
}
