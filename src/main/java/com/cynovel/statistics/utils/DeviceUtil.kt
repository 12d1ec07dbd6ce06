package com.cynovel.statistics.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import java.util.Locale
import java.util.UUID

object DeviceUtil {

    /**
     * 用设备信息生成deviceId
     */
    @SuppressLint("HardwareIds")
    @Synchronized
    fun generateDeviceId(context: Context): String {
        // Once an id is saved it is always reused, so it stays fixed until the preference is
        // cleared.
        var deviceId = SPUtil.getPrefDeviceId(context, "")
        if (deviceId.isEmpty()) {
            var buildParam = ""
            var fingerPrint = ""
            var androidId = ""
            try {
                buildParam = "cover" + Build.BOARD + Build.DISPLAY + Build.HOST + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT + Build.USER
                fingerPrint = Build.FINGERPRINT
                // Appending to an empty string turns a null result into the text "null", which the
                // check below catches.
                androidId += Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // An empty, "unknown" or "null" Android ID gets a random UUID, so that id cannot be
            // rebuilt once the stored one is lost.
            var needRandom = TextUtils.isEmpty(androidId)
            if (!needRandom) {
                needRandom = TextUtils.equals("unknown", androidId.toLowerCase(Locale.getDefault()))
            }
            if (!needRandom) {
                needRandom = TextUtils.equals("null", androidId.toLowerCase(Locale.getDefault()))
            }
            if (needRandom) androidId = UUID.randomUUID().toString()
            // This is a name-based MD5 UUID, upper-cased with dashes removed, giving 32 hex
            // characters.
            deviceId = UUID.nameUUIDFromBytes((buildParam + fingerPrint + androidId).toByteArray()).toString().uppercase(Locale.getDefault())
            deviceId = deviceId.replace("-", "")
            SPUtil.savePrefDeviceId(context, deviceId)
        }
        return deviceId
    }

}
