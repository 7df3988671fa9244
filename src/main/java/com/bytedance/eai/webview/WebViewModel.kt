/*
 * Holds a web page screen's launch options and URL handling. handleIntent reads intent extras into
 * flags, colors and pageUrl, upgrading http to https unless debug API mode is on. buildPageUrl
 * then appends common and device query parameters, so it must run after handleIntent because it
 * reads pageUrl and loadDataWithBaseUrl. The finish helpers walk the shared ActivityStack to close
 * the activity below a given one, or every activity except the root and optionally the top.
 */
package com.bytedance.eai.webview

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle

import com.bytedance.eai.api.debug.ProjectModeApi
import com.bytedance.eai.arch.common.ActivityStack
import com.bytedance.eai.arch.common.toDp
import com.bytedance.eai.uikit.util.StatusBarHeightUtil
import com.bytedance.eai.webview.init.TTWebViewInit
import com.bytedance.eai.webview.prefetch.PrefetchManager
import com.bytedance.eai.webview.settings.WebViewSettings
import com.bytedance.eai.xspace.mvvm.BaseViewModel
import com.bytedance.frameworks.baselib.network.http.util.UrlBuilder
import com.bytedance.news.common.service.manager.ext.ServiceLocator
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ss.android.common.applog.NetUtil

class WebViewModel : BaseViewModel() {

    var immersiveStatusBar = false
    var whiteStatusBar = false
    var hideBar = false
    var hideBackButton = false
    var hideNetworkError = false
    var transparentBg = false
    var enableHistory = false
    var waitDomReady = false
    var forceFinish = false
    private var loadDataWithBaseUrl = false

    var pageUrl = ""
    var pageTitle = ""
    var backButtonStyle = ""
    var backButtonColor = ""
    private var loadingBackgroundColor = ""
    var navBackgroundColor = Color.WHITE

    override fun handleIntent(intent: Intent?, savedInstanceState: Bundle?) {
        // A null intent, null extras or a missing key all leave pageUrl empty.
        pageUrl = intent?.extras?.getString("url","") ?: ""
        val manager = ServiceLocator.getService(ProjectModeApi::class)
        val isDev = manager?.isTestApiDebug() ?: false
        if (!isDev && pageUrl.isNotEmpty() && pageUrl.startsWith("http://")) {
            pageUrl = "https://" + pageUrl.removePrefix("http://")
        }
        if (WebViewSettings.isWebviewPrefetchEnable()) {
            // Warm-up receives the already upgraded URL.
            PrefetchManager.warmUpScheme(pageUrl)
        }
        pageTitle = intent?.extras?.getString("title", "") ?: ""
        // Each such flag is true only when the extra is exactly the string "1"; an absent or
        // different value gives false.
        immersiveStatusBar = intent?.extras?.getString("immersive_status_bar", "0") == "1"
        whiteStatusBar = intent?.extras?.getString("status_bar_color", "") == "white"
        backButtonStyle = intent?.extras?.getString("back_btn_style", "arrow") ?: "arrow"
        backButtonColor = intent?.extras?.getString("back_btn_color", "black") ?: "black"
        hideBar = intent?.extras?.getString("hide_bar", "0") == "1"
        hideBackButton = intent?.extras?.getString("hide_back_btn", "0") == "1"
        enableHistory = intent?.extras?.getString("enable_history", "0") == "1"
        // No default is passed here, but a null still compares unequal to "1", so the result is
        // false as with the others.
        hideNetworkError = intent?.extras?.getString("hide_network_error") == "1"
        transparentBg = intent?.extras?.getString("transparent_bg") == "1"
        loadDataWithBaseUrl = intent?.extras?.getString("load_data_with_base_url") == "1"
        waitDomReady = intent?.extras?.getString("wait_dom_ready") == "1"
        loadingBackgroundColor = intent?.extras?.getString("loading_background_color", "#FFFFFF") ?: "#FFFFFF"
        val navBgStr = intent?.extras?.getString("nav_background_color", "#FFFFFF") ?: "#FFFFFF"
        // A value without "#" gets one prepended, so "ff0000" is parsed as "#ff0000". Anything
        // parseColor rejects falls back to white.
        navBackgroundColor = try {
            if (!navBgStr.startsWith("#"))
                Color.parseColor("#$navBgStr")
            else
                Color.parseColor(navBgStr)
        } catch (e: Exception) {
            Color.WHITE
        }
        // Unlike the other options, this one is read as a boolean extra, not a string.
        forceFinish = intent?.extras?.getBoolean("force_finish", false) ?: false
    }

    fun buildPageUrl(context: Activity) {
        // 拼接 Param
        if (!loadDataWithBaseUrl) {
            val stringBuilder = StringBuilder(pageUrl)
            // AppLog 的公共参数
            NetUtil.appendCommonParams(stringBuilder, false)
            pageUrl = UrlBuilder(stringBuilder.toString()).apply {
                addParam("appkey", "open_language_android")
                // webview相关
                addParam("is_ttwebview", if (TTWebViewInit.isTTWebViewReady()) "1" else "0")
                // 状态栏高度
                addParam(
                    "status_bar_height",
                    StatusBarHeightUtil.getStatusBarHeight(context).toDp()
                )
                addParam("safeTop", StatusBarHeightUtil.getStatusBarHeight(context).toDp())
                addParam("safeBottom", 0)
                if (ServiceLocator.getService(ProjectModeApi::class) != null) {
                    // 拼接自定义 Header 至页面中
                    val inputHeaders = ServiceLocator.getService(ProjectModeApi::class)?.getInputHttpHeader() ?: ""
                    // The header text is parsed as a JSON object of strings, and each pair becomes
                    // a query parameter; for example, {"k":"v"} adds k=v. An empty string makes
                    // Gson return null, so nothing is added.
                    val headersMap =
                        Gson().fromJson<Map<String, String>>(inputHeaders, object : TypeToken<Map<String, String>>() {}.type)
                    headersMap?.forEach {
                        addParam(it.key, it.value)
                    }
                }
            }.build()
        }
    }

    /**
     * This finishes the activity below the given one, not the given one itself, and does nothing
     * when no such activity is found.
     */
    fun finishActivity(activity: Activity) {
        findPreviousActivity(activity)?.run { finish() }
    }

    // 关闭到底部
    fun finishAllButRoot() {
        // Index 0 is treated as the root; every later entry is finished.
        val stack = ActivityStack.getActivityStack()
        for (index in stack.indices) {
            if (index == 0) continue
            stack[index]?.finish()
        }
    }

    // 关闭中间过程
    fun finishAllButRootAndTop() {
        val stack = ActivityStack.getActivityStack()
        for (index in stack.indices) {
            // With one or two entries, both the root and top indexes are skipped, so nothing is
            // finished.
            if (index == 0 || index == stack.size-1) continue
            stack[index]?.finish()
        }
    }

    private fun findPreviousActivity(context: Activity): Activity? {
        val stack = ActivityStack.getActivityStack()
        var isFoundCurrent = false
        // The loop scans from the top down, matches the given activity by identity, and then
        // returns the first lower entry that is not finishing. For example, with stack [A, B, C]
        // and context C, it returns B, or A if B is already finishing.
        for (index in stack.indices.reversed()) {
            if (isFoundCurrent) {
                stack[index]?.let {
                    if (!it.isFinishing) {
                        return it
                    }
                }
            } else {
                if (stack[index] === context) {
                    isFoundCurrent = true
                }
            }
        }
        return null
    }
}
