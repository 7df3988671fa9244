/*
 * Starts the TT WebView SDK once per process and routes its callbacks into the app's logging,
 * crash and event reporting. initTTWebView does the synchronous setup. It then hands the elapsed
 * time to PreloadTask through an executor, and that task runs initCategoryAndSettings. That step
 * registers crash info, may report the init status and install AppInfoGetter, and always registers
 * EventReporter. The shared state is the initialized flag and the AppInfo captured on the first
 * init. AppInfoGetter, reportSdkStatus and reportEvent read that AppInfo with !!, so they need a
 * prior init with a non-null AppInfo.
 */
package com.bytedance.eai.webview.init

import android.content.Context
import com.bytedance.apm.b_2
import com.bytedance.crash.CrashType
import com.bytedance.crash.l
import com.bytedance.eai.arch.appcontext.ApkUtil
import com.bytedance.eai.arch.appcontext.AppContext2
import com.bytedance.eai.arch.log.Logger
import com.bytedance.eai.webview.WebViewGpuCacheCompat
import com.bytedance.lynx.webview.TTWebSdk
import com.bytedance.lynx.webview.internal.AppInfo
import com.bytedance.lynx.webview.internal.f
import com.bytedance.lynx.webview.sdkadapt.Version
import com.ss.android.common.util.j
import org.json.JSONObject

object TTWebViewInit {
    private const val TAG = "TTWebView"

    private var initialized = false
    /**
     * Set only by the first initTTWebView call and never cleared; readers dereference it with !!.
     */
    private var appInfo: AppInfo? = null

    /**
     * Also decides the WebViewType value written into crash reports.
     */
    fun isTTWebViewReady(): Boolean {
        return TTWebSdk.isTTWebView()
    }

    @Synchronized
    fun initTTWebView(context: Context, appInfoGetter: AppInfo?) {
        try {
            if (initialized) return
            // Set before any setup step, so if a later step throws, the catch logs it and the init
            // is never retried.
            initialized = true

            appInfo = appInfoGetter

            Logger.debug(TAG, "initTTWebView start")
            val start = System.currentTimeMillis()
            // The same process name goes to the SDK and to initSandboxListener, which checks it
            // for sandboxed_process.
            val process = j.c(context)
            TTWebSdk.setRunningProcessName(process)
            initSandboxListener(context, process)
            WebViewGpuCacheCompat.clearStaleGpuCache(context)

            val hostAbi = ApkUtil.getHostAbi(context)
            Logger.info(TAG, "hostAbi: $hostAbi")
            // Any ABI string containing "64", such as "arm64-v8a", selects "64"; everything else,
            // such as "armeabi-v7a", selects "32".
            if (hostAbi.contains("64")) TTWebSdk.setHostAbi("64") else TTWebSdk.setHostAbi("32")

            val initCallback = InitCallback()
            TTWebSdk.initTTWebView(context, initCallback)
            // Measures only the synchronous part up to TTWebSdk.initTTWebView; for example, a
            // start of 1000 and an end of 1120 give 120 ms, later reported as startUp.
            val timeUsed = System.currentTimeMillis() - start
            // The rest of the setup is submitted with execute instead of running inline in this
            // method.
            com.bytedance.common.utility.b.a_2.a()
                .execute(PreloadTask(context, timeUsed))
            Logger.debug(TAG, "initTTWebView use: $timeUsed")
        } catch (e: Throwable) {
            Logger.error(TAG, e.message)
        }
    }

    /**
     * Three of the callbacks only log; c also dumps the SDK's key/value map and whether TTWebView
     * ended up active.
     */
    private class InitCallback : TTWebSdk.g() {
        override fun a() {
            Logger.debug(TAG, "initTTWebView onPreloaded")
        }

        override fun b() {
            Logger.debug(TAG, "initTTWebView onDownloadFinished")
        }

        override fun c() {
            // A failure while reading the map is caught here, so the final result line is still
            // logged.
            try {
                val map: Map<String, String> = com.bytedance.lynx.webview.a_2.c()
                for ((key, value) in map) {
                    Logger.debug(TAG, "key= $key , value= $value")
                }
            } catch (e: Throwable) {
                Logger.error(TAG, "$e onFinished get info error.")
            }
            Logger.debug(TAG, "initTTWebView onFinished  result = " + TTWebSdk.isTTWebView())
        }

        override fun d() {
            Logger.debug(TAG, "initTTWebView onSoFileUpdateFinished")
        }

    }

    /**
     * 初始化分类及设置相关的内容
     */
    fun initCategoryAndSettings(applicationContext: Context?, initTTWebView: Long) {
        // Crash reporting is registered on every call, the status report and settings only when
        // j.b is true, and EventReporter always at the end; any throw skips the remaining steps
        // and is logged.
        try {
            Logger.info(TAG, "[initCategoryAndSettings] initTTWebView time:$initTTWebView")
            initCrashReporting(applicationContext)
            if (j.b(applicationContext)) {
                val useState = com.bytedance.lynx.webview.a_2.a()
                val useSt = JSONObject()
                // UseStatus goes into the extra object, and mergeJson puts extra keys last.
                useSt.put("UseStatus", useState)
                val json = JSONObject()
                json.put("startUp", initTTWebView)
                reportSdkStatus("dev_tt_webview_init", useState, json, useSt)
                initSettings()
            }
            com.bytedance.lynx.webview.a_2.a(applicationContext, EventReporter)

        } catch (e: Throwable) {
            Logger.error(TAG, "$e [initCategoryAndSettings] error. ")
        }
    }

    /**
     * Carries the context and the measured init time from initTTWebView to
     * initCategoryAndSettings.
     */
    private class PreloadTask(private val applicationContext: Context, private val initTTWebView: Long) : Runnable {

        override fun run() {
            try {
                initCategoryAndSettings(applicationContext, initTTWebView)
            } catch (e: Throwable) {
                Logger.error(TAG, e.message)
            }
        }

    }

    private fun initSettings() {
        try {
            Logger.info(TAG, "initSettings")

            TTWebSdk.setAppInfoGetter(AppInfoGetter())
        } catch (e: Throwable) {
            Logger.error(TAG, "$e [initSettings] error. ")
        }
    }

    /**
     * Both methods resolve to the stored appInfo, so a call made before appInfo is set throws
     * NullPointerException.
     */
    private class AppInfoGetter : com.bytedance.lynx.webview.internal.a_2 {

        override fun a(): AppInfo? {
            return b()
        }

        override fun b(): AppInfo {
            return appInfo!!
        }

    }

    private fun initCrashReporting(applicationContext: Context?) {
        l.a(2444, Version.d)
        l.a(CrashInfoProvider(applicationContext), CrashType.ALL)
        com.bytedance.lynx.webview.a_2.a(applicationContext, WebViewLogger)
    }

    private class CrashInfoProvider(private val applicationContext: Context?) :
        com.bytedance.crash.a_2 {
        /**
         * Builds a new map on each call; extra SDK entries can overwrite the fixed keys, and
         * UseStatus is written after them, so its value wins. The git_branch lookup needs a
         * non-null context.
         */
        override fun a(type: CrashType?): Map<String, String> {
            val map: MutableMap<String, String> = HashMap()
            map["WebViewType"] = if (isTTWebViewReady()) {
                "ttwebview"
            } else {
                "webview"
            }
            map["app_versionCode"] = AppContext2.getPackageVersionCode().toString()
            map["app_versionName"] = AppContext2.getPackageVersionName()
            map["os_device_context_version"] = AppContext2.getVersionName()
            map["git_branch"] = AppContext2.getGitBranch(applicationContext!!)

            val extra = com.bytedance.lynx.webview.a_2.c()
            map.putAll(extra)
            map["UseStatus"] = "${com.bytedance.lynx.webview.a_2.a()}"
            com.bytedance.lynx.webview.a_2.b()
            return map
        }
    }

    private object WebViewLogger : com.bytedance.lynx.webview.internal.d {
        override fun a(msg: String?) {
            Logger.error(TAG, msg)
        }
    }

    private object EventReporter : com.bytedance.lynx.webview.internal.c {
        /**
         * The five known event names are forwarded unchanged, and any other name, including null,
         * is reported as ttwebview_performance; exceptions are swallowed.
         */
        override fun a(eventName: String?, values: Map<String?, Any?>?, extraValues: Map<String?, Any?>?) {
            try {
                val jsonValue = JSONObject(values)
                val exjs = JSONObject(extraValues)
                when (eventName) {
                    "ttwebview_performance" -> reportEvent("ttwebview_performance", jsonValue, exjs)
                    "ttwebview_pv" -> reportEvent("ttwebview_pv", jsonValue, exjs)
                    "ttwebview_memory" -> reportEvent("ttwebview_memory", jsonValue, exjs)
                    "ttwebview_net" -> reportEvent("ttwebview_net", jsonValue, exjs)
                    "ttwebview_net_important" -> reportEvent("ttwebview_net_important", jsonValue, exjs)
                    else -> reportEvent("ttwebview_performance", jsonValue, exjs)
                }
            } catch (e: Exception) {}
        }
    }

    private fun initSandboxListener(applicationContext: Context, currentProcessName: String) {
        // A process counts as sandboxed if its name contains the substring, whatever the prefix.
        val isSandbox = currentProcessName.contains("sandboxed_process")
        if (j.b(applicationContext) || isSandbox) {
            com.bytedance.lynx.webview.a_2.a(applicationContext, SdkEventListener())
        }
    }

    private class SdkEventListener : f {
        /**
         * Both callbacks send the same status event and differ only in the APM event name:
         * websdk_exception here, websdk_important in b.
         */
        override fun a(status: Int, jsonValue: JSONObject, exjs: JSONObject) {
            reportSdkStatus("ttwebveiw_sdk_detail", status, jsonValue, exjs)
            reportApmEvent("websdk_exception", status, jsonValue, exjs)
        }

        override fun b(status: Int, jsonValue: JSONObject, exjs: JSONObject) {
            reportSdkStatus("ttwebveiw_sdk_detail", status, jsonValue, exjs)
            reportApmEvent("websdk_important", status, jsonValue, exjs)
        }
    }

    /**
     * Copies jsonValue first and exjs second, so on a duplicate key exjs wins: {"status":1} merged
     * with {"status":2} gives 2. A null input is skipped, and if an exception occurs the partly
     * filled result is still returned.
     */
    private fun mergeJson(jsonValue: JSONObject?, exjs: JSONObject?): JSONObject {
        val merge = JSONObject()
        try {
            jsonValue?.let { json ->
                val keys = json.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    val value = json[key]
                    merge.put(key, value)
                }
            }
            exjs?.let { ex ->
                val keys = ex.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    val value = ex[key]
                    merge.put(key, value)
                }
            }

        } catch (e: Throwable) {
            Logger.error(TAG, e.toString())
        }
        return merge
    }

    fun reportSdkStatus(name: String?, status: Int, json: JSONObject?, extra: JSONObject?) {
        // Null inputs become empty objects; a caller's non-null json gets status and
        // sdk_update_version_code written into it.
        val jsonValue: JSONObject = json ?: JSONObject()
        val exjs = extra ?: JSONObject()

        try {
            // 添加参数
            jsonValue.put("status", status)
            // If appInfo is null this throws, the catch logs it, and nothing is reported for this
            // call.
            jsonValue.put("sdk_update_version_code", appInfo!!.updateVersionCode.toString())
            com.ss.android.common.b.a_2.a(name, mergeJson(jsonValue, exjs))
        } catch (e: Throwable) {
            Logger.error(TAG, e.toString())
        }
    }

    fun reportApmEvent(name: String?, status: Int, json: JSONObject?, extra: JSONObject?) {
        val jsonValue: JSONObject = json ?: JSONObject()
        val exjs = extra ?: JSONObject()

        try {
            b_2.a(name, status, jsonValue, exjs)
        } catch (e: Throwable) {
            Logger.error(TAG, e.toString())
        }
    }

    /**
     * Sends the same name to two reporters: the first receives the merged object, the second
     * receives json and extra separately.
     */
    fun reportEvent(name: String?, json: JSONObject?, extra: JSONObject?) {
        try {
            // 添加参数
            json?.put("sdk_update_version_code", appInfo!!.updateVersionCode.toString())
            com.ss.android.common.b.a_2.a(name, mergeJson(json, extra))
            b_2.a(name, json, extra)
        } catch (e: Throwable) {
            Logger.error(TAG, e.toString())
        }
    }
}
