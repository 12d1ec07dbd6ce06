/*
 * Derives a persistent device identifier and classifies the current network connection.
 * generateDeviceId returns the id saved in preferences, or else hashes build properties, the build
 * fingerprint and the Android ID into a name-based UUID, uppercases it, strips its dashes and
 * saves it, so later calls return that value. getNetType reads the active network from
 * ConnectivityManager and maps Wi-Fi directly, and mobile subtypes through mobileType, onto the
 * INetType labels.
 */
package com.cynovel.statistics.utils

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import com.cynovel.statistics.models.INetType
import java.util.Locale
import java.util.UUID

object DeviceUtil {

    /**
     * 用设备信息生成deviceId
     */
    @SuppressLint("HardwareIds")
    @Synchronized
    fun generateDeviceId(context: Context): String {
        // The method is synchronized, so two concurrent first calls cannot each generate and save
        // a different id.
        var deviceId = SPUtil.getPrefDeviceId(context, "")
        if (deviceId.isEmpty()) {
            var buildParam = ""
            var fingerPrint = ""
            var androidId = ""
            try {
                buildParam = "cover" + Build.BOARD + Build.DISPLAY + Build.HOST + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT + Build.USER
                fingerPrint = Build.FINGERPRINT
                // Appending to an empty string turns a null Android ID into the text "null", which
                // the checks below treat as missing.
                androidId += Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            var needRandom = TextUtils.isEmpty(androidId)
            if (!needRandom) {
                needRandom = TextUtils.equals("unknown", androidId.toLowerCase(Locale.getDefault()))
            }
            if (!needRandom) {
                needRandom = TextUtils.equals("null", androidId.toLowerCase(Locale.getDefault()))
            }
            // With a random UUID in the input, the id cannot be rebuilt once the saved preference
            // is cleared.
            if (needRandom) androidId = UUID.randomUUID().toString()
            // nameUUIDFromBytes gives a 36-character UUID string; removing its four dashes leaves
            // 32 uppercase hex characters.
            deviceId = UUID.nameUUIDFromBytes((buildParam + fingerPrint + androidId).toByteArray()).toString().uppercase(Locale.getDefault())
            deviceId = deviceId.replace("-", "")
            SPUtil.savePrefDeviceId(context, deviceId)
        }
        return deviceId
    }

    /**
     * The active network as one of the INetType.TYPE_ strings; TYPE_UNKNOWN when offline or
     * unreadable.
     */
    @Suppress("DEPRECATION")
    @INetType.NetType
    fun getNetType(context: Context): String {
        return try {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val info = manager.activeNetworkInfo
            when {
                // A missing or disconnected network maps to TYPE_UNKNOWN.
                info == null || !info.isConnected -> INetType.TYPE_UNKNOWN
                info.type == ConnectivityManager.TYPE_WIFI -> INetType.TYPE_WIFI
                info.type == ConnectivityManager.TYPE_MOBILE -> mobileType(info.subtype)
                else -> INetType.TYPE_UNKNOWN
            }
        } catch (e: Exception) {
            INetType.TYPE_UNKNOWN
        }
    }

    /**
     * Groups TelephonyManager subtypes by generation; IWLAN counts as 4G, and any subtype not
     * listed falls to TYPE_UNKNOWN.
     */
    @INetType.NetType
    private fun mobileType(subtype: Int): String = when (subtype) {
        TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_CDMA,
        TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_GSM -> INetType.TYPE_2G
        TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A,
        TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA,
        TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP,
        TelephonyManager.NETWORK_TYPE_TD_SCDMA -> INetType.TYPE_3G
        TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_IWLAN -> INetType.TYPE_4G
        TelephonyManager.NETWORK_TYPE_NR -> INetType.TYPE_5G
        else -> INetType.TYPE_UNKNOWN
    }

}
