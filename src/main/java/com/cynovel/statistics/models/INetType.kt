/*
 * Defines the fixed network-type labels that DeviceUtil.getNetType returns, plus a marker
 * annotation for values holding one of them.
 */
package com.cynovel.statistics.models

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

interface INetType {
    companion object {
        const val TYPE_WIFI: String = "WiFi"
        const val TYPE_2G: String = "2G"
        const val TYPE_3G: String = "3G"
        const val TYPE_4G: String = "4G"
        const val TYPE_5G: String = "5G"
        const val TYPE_UNKNOWN: String = "UNKNOWN"
    }

    /**
     * SOURCE retention means the marker is dropped at compile time and cannot be read by
     * reflection.
     */
    @Retention(AnnotationRetention.SOURCE)
    @Target(
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.FIELD,
        AnnotationTarget.FUNCTION
    )
    annotation class NetType
}
