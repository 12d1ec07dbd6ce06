package com.cynovel.statistics.models

/** What the app is known to the collector by; appKey is the upload's Bearer token. */
class InitConfig(val appKey: String, val appSecret: String) {
    /** 是否允许输出调试日志 */
    var logEnable: Boolean = false

    /** The collector address; empty keeps the channel file's "statisticsUrl", else HttpHelper's own. */
    var serverUrl: String = ""
}
