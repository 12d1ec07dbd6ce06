package com.cynovel.statistics.utils

import android.util.Log

/** The SDK's log: silent unless InitConfig turned it on. */
object LogUtil {
    private const val TAG = "Statistics"

    var enable: Boolean = false

    fun info(message: String) {
        if (enable) Log.i(TAG, message)
    }

    fun error(message: String) {
        if (enable) Log.e(TAG, message)
    }

    fun debugLog(message: String, throwable: Throwable) {
        if (enable) Log.d(TAG, message, throwable)
    }
}
