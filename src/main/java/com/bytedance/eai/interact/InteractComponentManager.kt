/*
 * Keeps one shared interactive render session: initialize stores the host's settings and sets up
 * the render library once, and loadData builds a LegoEngine for a data URL. A single
 * InteractController is the engine's load, render and JS-event callback, and getInteractView binds
 * one InteractView to it. All of them share currentDataUrl, dataLoaded and the lazily made
 * controller. Calling loadData again with the same URL only switches pages, while a new URL goes
 * through reset first. initialize must run before loadData or getInteractView, because appContext
 * is lateinit.
 */
package com.bytedance.eai.interact

import android.app.Application
import android.view.ViewGroup
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.bytedance.eai.arch.appcontext.AppContext2
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.interact.controller.InteractController
import com.bytedance.eai.interact.model.InteractConfig
import com.bytedance.eai.interact.view.InteractView
import com.edu.android.lego.LegoEngine
import com.edu.android.lego.RenderDepend
import com.edu.android.lego.RenderManager
import com.edu.android.lego.callback.JsCallback
import com.edu.android.lego.callback.LoadCallback
import com.edu.android.lego.callback.LogCallback
import com.edu.android.lego.callback.PageCallback
import com.edu.android.lego.jsbridge.PageControlType
import com.edu.android.lego.webbase.RequestInterceptor
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.ss.android.common.applog.TeaAgent
import org.json.JSONObject

object InteractComponentManager {
    /**
     * Set only after RenderManager.init returns, so later calls to initialize exit early.
     */
    private var initialized = false

    /**
     * 是否开启互动
     */
    var isEnabled = false
        private set

    /**
     * Volatile because loadData reads it outside the lock as the first check of a double-checked
     * test. Only reset clears it.
     */
    @Volatile
    private var dataLoaded = false

    private lateinit var appContext: Application

    fun initialize(
        appContext: Application,
        userId: String,
        enabled: Boolean,
        label: String?,
        geckoInterceptLogic: (WebView?, String?) -> WebResourceResponse?
    ) {
        logMessage("")
        // A repeated call returns here, so its userId, enabled flag, label and intercept logic are
        // ignored.
        if (initialized) {
            return
        }
        this.appContext = appContext
        this.geckoInterceptLogic = geckoInterceptLogic
        isEnabled = enabled
        label?.let {
            InteractConfig.setLabel(it)
        }
        // The userId given to this first call is captured by the anonymous RenderDepend and
        // returned for the life of the process.
        RenderManager.init(appContext, object : RenderDepend() {
            override fun getAppId(): String {
                return AppContext2.getAppId().toString()
            }

            override fun getChannel(): String {
                return AppContext2.getBuildChannel()
            }

            override fun getDeviceId(): String {
                return TeaAgent.getServerDeviceId()
            }

            override fun getInstallId(): String {
                return TeaAgent.getInstallId()
            }

            override fun getAppVersion(): String {
                return AppContext2.getUpdateVersionCode().toString()
            }

            override fun getUserId(): String {
                return userId
            }

            override fun reportService(
                serviceName: String,
                category: JSONObject?,
                metric: JSONObject?,
                extra: JSONObject?
            ) {
                com.bytedance.apm.b_2.a(serviceName, category, metric, extra)
            }

            override fun getToken(): String {
                return ""
            }
        })
        initialized = true
    }

    fun loadData(templateUrl: String, dataUrl: String, pageIndex: Int) {
        // Example: loadData(t, "u1", 0) starts an engine, and loadData(t, "u1", 3) only switches
        // to page 3. A later loadData(t, "u2", 0) resets and then starts a new engine.
        if (dataUrl == currentDataUrl) {
            logMessage("$pageIndex")
            controller.switchPage(pageIndex)
            return
        }
        // On the first call currentDataUrl is empty, so no reset happens. After a URL change,
        // reset clears dataLoaded so the block below can run.
        if (currentDataUrl.isNotEmpty()) {
            // 数据地址变化,重置controller
            reset()
        }
        // 减掉重复请求
        if (!dataLoaded) {
            synchronized(InteractComponentManager::class.java) {
                // Checked again under the lock so that only one of several racing threads builds
                // an engine.
                if (!dataLoaded) {
                    logMessage("$pageIndex]")
                    startInteract(templateUrl, dataUrl, pageIndex)
                    // Both values are set after startInteract, so if it throws, the next call
                    // tries again.
                    currentDataUrl = dataUrl
                    dataLoaded = true
                }
            }
        }
    }

    private fun startInteract(templateUrl: String, dataUrl: String, pageIndex: Int) {
        // The casts require the controller to implement LogCallback, PageCallback and
        // LoadCallback; otherwise they throw ClassCastException.
        val builder = LegoEngine.Builder()
            .setContext(appContext)
            .setTemplateUrl(templateUrl)
            .setLegoVersion(InteractConfig.getVersion())
            .setPageControlType(PageControlType.STOP)
            .setDataUrl(dataUrl)
            .setInitialPageIndex(pageIndex)
            .setLoadCallback(controller as LogCallback)
            .setRenderCallback(controller as PageCallback)
            .setJsCallback(object : JsCallback {
                override fun onJsEvent(event: String, value: JSONObject) {
                    controller.reportEvent(event, value)
                }
            })
        try {
            // The label is read as a flat JSON object of strings. For example, {"a":"b"} sends the
            // header a: b. Bad JSON is logged, and the engine is built without headers.
            if (InteractConfig.getLabel().isNotEmpty()) {
                val headerMap: Map<String, String> =
                    Gson().fromJson(InteractConfig.getLabel(), object : TypeToken<Map<String, String>>() {}.type)
                builder.setHttpHeaders(headerMap)
            }
        } catch (e: JsonSyntaxException) {
            Logger2.error("InteractComponentManager", "Header json format error")
        }

        val renderEngine = builder.build()

        // The controller gets the engine before the interceptor and load callback are attached to
        // its renderView.
        controller.setRender(renderEngine)
        renderEngine.renderView.setRequestInterceptor(object : RequestInterceptor {
            override fun interceptRequest(view: WebView, url: String?): WebResourceResponse? {
                // Each request from the render view goes to the lambda given to initialize.
                return geckoInterceptLogic(view, url)
            }
        })
        renderEngine.renderView.setLoadCallback(controller as LoadCallback)
    }

    private var interactView: InteractView? = null

    /**
     * The view is created once and bound to the controller. Later calls detach it from its current
     * parent so the caller can add it to a new container.
     */
    fun getInteractView(): InteractView {
        if (interactView == null) {
            interactView = InteractView(appContext)
            controller.bindInteractView(interactView!!)
        } else if (interactView != null) {
            logMessage("回收复用interactView,当前宿主：${interactView?.parent}")
            (interactView?.parent as? ViewGroup)?.removeView(interactView)
        }
        return interactView!!
    }

    /**
     * Returns null for every request until initialize replaces it.
     */
    private var geckoInterceptLogic: (WebView?, String?) -> WebResourceResponse? =
        { _: WebView?, _: String? -> null }

    private var currentDataUrl = ""

    private var currentController: InteractController? = null

    // Created on demand and dropped again by reset()
    val controller: InteractController
        get() {
            if (currentController == null) {
                currentController = InteractController()
            }
            return currentController!!
        }

    /**
     * release runs through the getter before currentController is cleared. Afterwards, the next
     * loadData builds a new engine and getInteractView makes a new view bound to a new controller.
     */
    fun reset() {
        controller.release()
        currentDataUrl = ""
        currentController = null
        interactView = null
        dataLoaded = false
        logMessage("")
    }

    fun logMessage(content: String) {
        Logger2.debug("", "$content")
    }
}
