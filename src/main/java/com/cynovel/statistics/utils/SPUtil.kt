/*
 * Keeps the device id in the app-private preferences file "statistics_sdk". A read falls back to
 * the caller's default when nothing is stored, and apply writes asynchronously.
 */
package com.cynovel.statistics.utils

import android.content.Context

/** The SDK's own preferences: the device id once it is made. */
object SPUtil {
    private const val NAME = "statistics_sdk"
    private const val KEY_DEVICE_ID = "device_id"

    fun getPrefDeviceId(context: Context, default: String): String =
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(KEY_DEVICE_ID, default) ?: default

    fun savePrefDeviceId(context: Context, deviceId: String) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(KEY_DEVICE_ID, deviceId).apply()
    }
}
