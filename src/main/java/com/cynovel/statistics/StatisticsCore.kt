package com.cynovel.statistics

import android.app.Application
import android.os.Build
import com.cynovel.statistics.models.BaseParam
import com.cynovel.statistics.models.IParamLimit
import com.cynovel.statistics.models.InitConfig
import com.cynovel.statistics.models.InitParam
import com.cynovel.statistics.net.HttpHelper
import com.cynovel.statistics.utils.DeviceUtil
import com.cynovel.statistics.utils.LogUtil
import com.google.gson.Gson
import com.google.gson.JsonArray
import java.io.InputStreamReader
import java.util.Properties
import java.util.concurrent.Executors

/**
 * The SDK's entry: SDKInit keeps the config and app facts, record turns each reported event into
 * JSON with the device and network facts and uploads the waiting events through HttpHelper.
 * Nothing is recorded before SDKInit.
 */
object StatisticsCore {
    /** Events that are not immediate wait until this many are queued. */
    private const val BATCH_SIZE = 10

    /** The app's channel settings file; its "statisticsUrl" names the collector when InitConfig does not. */
    private const val CHANNEL_FILE = "channel.properties"
    private const val KEY_URL = "statisticsUrl"

    private val gson = Gson()

    /** Uploads run here, one at a time; the queue is touched only on this thread. */
    private val worker = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "statistics-upload").apply { isDaemon = true }
    }
    private var pending = JsonArray()

    private var application: Application? = null
    private var deviceId: String = ""

    var config: InitConfig? = null
        private set
    var initParam: InitParam? = null
        private set

    @JvmStatic
    fun SDKInit(application: Application, config: InitConfig, initParam: InitParam) {
        LogUtil.enable = config.logEnable
        val url = config.serverUrl.ifEmpty { channelUrl(application) }
        if (url.isNotEmpty()) HttpHelper.url = url
        this.application = application
        this.config = config
        this.initParam = initParam
        deviceId = DeviceUtil.generateDeviceId(application)
        LogUtil.info("统计SDK初始化: ${HttpHelper.url}")
    }

    @JvmStatic
    fun record(param: BaseParam) {
        val application = application
        val config = config
        val initParam = initParam
        if (application == null || config == null || initParam == null) {
            LogUtil.error("统计SDK未初始化，丢弃事件:${param.event}")
            return
        }
        if (param.paramLimit == IParamLimit.KEY_VALID && !param.isValid()) {
            LogUtil.error("事件参数不完整，丢弃事件:${param.event}")
            return
        }
        val event = gson.toJsonTree(param).asJsonObject.apply {
            addProperty("time", System.currentTimeMillis())
            addProperty("deviceId", deviceId)
            addProperty("netType", DeviceUtil.getNetType(application))
            addProperty("os", "Android")
            addProperty("osVersion", Build.VERSION.RELEASE)
            addProperty("brand", Build.BRAND)
            addProperty("model", Build.MODEL)
            addProperty("appVersion", initParam.versionName)
            addProperty("channel", initParam.channel)
        }
        val immediate = param.immediate
        worker.execute {
            pending.add(event)
            if (immediate || pending.size() >= BATCH_SIZE) upload(config.appKey)
        }
    }

    /** Sends all waiting events; on failure they stay and go with the next upload. */
    private fun upload(token: String) {
        try {
            if (HttpHelper.upload(token, pending)) pending = JsonArray()
        } catch (e: Exception) {
            LogUtil.error("日志上传失败:" + e.message)
        }
    }

    private fun channelUrl(application: Application): String = try {
        application.assets.open(CHANNEL_FILE).use { input ->
            Properties().apply { load(InputStreamReader(input, Charsets.UTF_8)) }.getProperty(KEY_URL, "").trim()
        }
    } catch (e: Exception) {
        ""
    }
}
