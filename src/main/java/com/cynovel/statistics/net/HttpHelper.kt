/*
 * Sends a batch of events to the collector in one HTTPS POST and reports whether the server
 * answered 200. The array is serialized to JSON, Base64-encoded and placed as the single data
 * field of a JSON body, with the token sent as a bearer header. Exceptions during connect, write,
 * read or parse are logged and become false, and the connection is disconnected in every case.
 */
package com.cynovel.statistics.net

import android.util.Base64
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.cynovel.statistics.utils.LogUtil
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.URL
import javax.net.ssl.HttpsURLConnection

object HttpHelper {
    /** The collector address; StatisticsCore.SDKInit may point it elsewhere (InitConfig.serverUrl, channel file). */
    var url = "https://collector.example:36543/events/appevent/track"

    fun upload(token: String, data: JsonArray): Boolean {
        // Opened before the try, so errors from parsing the url or from the HTTPS cast reach the
        // caller instead of becoming false.
        val http = URL(url).openConnection() as HttpsURLConnection
        return try {
            val gson = Gson()

            val requestJson = JsonObject().apply {
                addProperty(
                    "data", Base64.encodeToString(
                        gson.toJson(data).toByteArray(), Base64.DEFAULT
                    )
                )
            }

            //设置请求方式
            http.requestMethod = "POST"

            //设置请求头
            http.setRequestProperty("Content-Type", "application/json")
            http.setRequestProperty("Authorization", "Bearer $token")

            //设置是否读通道和写通道
            http.doInput = true
            http.doOutput = true

            //开始连接
            http.connect()

            http.outputStream.apply {
                //输出请求参数并刷新
                write(requestJson.toString().toByteArray())
                flush()
            }

            val buff = StringBuilder()

            // getInputStream throws for status 400 and above, so those responses reach the catch;
            // only other non-200 codes reach the else branch.
            BufferedReader(InputStreamReader(http.inputStream)).use { reader ->
                reader.forEachLine {
                    buff.append(it)
                }
            }

            val response = gson.fromJson<HttpResponseModel>(buff.toString(), HttpResponseModel::class.java)

            if (http.responseCode == 200) {
                LogUtil.info("日志上传成功: ${response.count}条")

                true
            } else {
                LogUtil.error("日志上传失败:$buff")

                false
            }
        } catch (e: Exception) {
            LogUtil.error("日志上传失败:" + e.message)
            LogUtil.debugLog("日志上传失败", e)

            false
        } finally {
            http.disconnect()
        }
    }
}
