/*
 * Fetches the mola settings over the network and wraps them in a c result. a() builds a query URL
 * from the app, install, device and channel identifiers and sends it through postRequest. It
 * accepts the reply only when the reply's message is exactly "success". Any failure returns the
 * untouched c instance; success sets its a flag and fills it from the data object.
 */
package com.edu.android.lego.settings

import com.bytedance.common.utility.NetworkUtils
import com.bytedance.common.utility.j
import com.bytedance.common.utility.l
import com.bytedance.news.common.settings.api.b_2
import com.bytedance.news.common.settings.api.c
import com.bytedance.news.common.settings.api.e
import com.edu.android.lego.RenderManager
import org.json.JSONObject
import java.nio.charset.Charset
import java.util.HashMap

class SettingsFetcher : b_2 {
    /**
     * Any throwable, including one raised by a reply without a data object, falls through to the
     * untouched res.
     */
    override fun a(): c {
        val res = c()
        try {
            if (!NetworkUtils.isNetworkAvailable(RenderManager.application.applicationContext)) {
                return res
            }

            var url =
                com.bytedance.eai.xspace.network.ApiHosts.settingsBaseUrl + "/service/settings/v3/" +
                    "?" +
                    "aid" +
                    '=' +
                    RenderManager.renderDepend.getAppId() +
                    "&iid" +
                    '=' +
                    RenderManager.renderDepend.getInstallId() +
                    "&device_id" +
                    '=' +
                    RenderManager.renderDepend.getDeviceId() +
                    "&channel" +
                    '=' +
                    RenderManager.renderDepend.getChannel() +
                    "&device_platform=android" +
                    "&version_code" +
                    '=' +
                    10790 +
                    "&caller_name=mola" +
                    "&ctx_infos" +
                    '=' +
                    com.bytedance.news.common.settings.api.a.a_2.a(RenderManager.application.applicationContext)
                        .a()

            // Upgrade a plain http address to https
            if (!l.a(url) && !url.startsWith("https") && url.startsWith("http")) {
                url = url.replaceFirst("http".toRegex(), "https")
            }
            val respText = postRequest(url)
            if (l.a(respText)) return res
            val rootJson = JSONObject(respText)
            if (!isSuccessful(rootJson)) return res
            val dataJson = rootJson.optJSONObject("data")

            val newSetting = e(dataJson.optJSONObject("settings"), null)
            val result = c()
            with(result) {
                // The settings object is wrapped with no second value, and vid_info and ctx_infos
                // are copied alongside it.
                result.b = newSetting
                result.c = dataJson.optJSONObject("vid_info")
                result.d = dataJson.optString("ctx_infos")
                result.a = true
            }
            return result
        } catch (e: Throwable) {
            return res
        }
    }


    private fun isSuccessful(rootJson: JSONObject?): Boolean {
        if (rootJson == null) return false
        // A null root, or any message other than exactly "success", counts as failure.
        val success = rootJson.optString("message")
        return "success" == success
    }

    private fun postRequest(url: String): String {
        try {
            // The body is the JSON object {} encoded in UTF-8. The headers declare gzip for the
            // bytes built from it, and offline mode adds x-use-boe.
            val req = JSONObject().toString()
            val reqBytes = req.toByteArray(Charset.forName("UTF-8"))
            val gzipData = com.bytedance.frameworks.core.a.b.a(reqBytes, reqBytes.size)
            val headers = HashMap<String, String>()
            headers["Content-Encoding"] = "gzip"
            headers["Content-Type"] = "application/json"
            if (RenderManager.renderDepend.isOffline()) {
                headers["x-use-boe"] = "1"
            }


            return j.a()
                .a(url, j.a(gzipData), headers, j.a_2().apply { a = true }) ?: ""
        } catch (e: Throwable) {
            return ""
        }
    }
}
