/*
 * Sets up the APM library once at startup and then starts its reporting in the background.
 * initWhenReady is the entry point: it runs initApm, which returns early after its first call, and
 * then posts a task that runs initMonitor at most once, as guarded by monitorStarted. initMonitor
 * fills a JSON header with the device id and plugin info. It then registers callbacks that supply
 * version codes, common network params, the session id and the user id, starts reporting and
 * attaches CrashSwitchObserver. initApm must come before initMonitor, since both hand their config
 * to the same com.bytedance.apm.a_2.a() instance.
 */
package com.bytedance.eai.launcher.task

import android.app.Application
import android.text.TextUtils
import com.bytedance.apm.c_2
import com.bytedance.eai.api.account.AccountApi
import com.bytedance.eai.api.debug.isDebugMode
import com.bytedance.eai.arch.appcontext.AppContext2
import com.bytedance.eai.arch.ActivityLifecycleMonitor
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.plugin2.PluginHelper
import com.bytedance.memory.MemoryWidget
import com.bytedance.memory.model.MemoryWidgetConfig
import com.monitor.cloudmessage.b_2
import com.ss.android.common.applog.NetUtil
import com.ss.android.common.applog.TeaAgent
import com.ss.android.common.util.j
import org.json.JSONObject

object ApmInitializer {
    /**
     * Set only after initMonitor returns, so if initMonitor throws it stays false and a later
     * initWhenReady call can post the task again.
     */
    @Volatile
    private var monitorStarted = false
    /**
     * Set before any configuration runs, so later calls return early even if the setup below
     * throws.
     */
    @Volatile
    private var initialized = false

    fun initApm(application: Application) {
        if (initialized) return
        initialized = true
        // apm 初始化
        val config = com.bytedance.apm.config.b.c()
        config.a(1000)
        config.b(1)
        config.b(30000L)
        config.a(true)
        config.a(com.bytedance.apm.config.a_2.a()
            .a(false)
            .b(true)
            .c(false)
            .a())
        config.a(1000L)
        // The same debug flag is also passed to c_2.a at the end of this method.
        config.c(isDebugMode())
        config.b(true)
        config.a(com.bytedance.apm.util.a_2.a(android.os.Process.myPid()))
        com.bytedance.apm.a_2.a().a(application, config.a())

        c_2.a(isDebugMode())
    }

    /**
     * Does nothing unless monitorStarted is false and j.b(application) returns true; a repeat call
     * still posts another task, but that task skips its work once monitorStarted is set.
     */
    fun initWhenReady(application: Application) {
        if (!monitorStarted && j.b(application)) {
            initApm(application)

            // 监控上报放到异步task里初始化，只执行一次
            com.bytedance.frameworks.core.thread.a_2.a().b(object : com.bytedance.frameworks.core.thread.c() {
                override fun run() {
                    // Checked again here because several tasks can be queued before the first one
                    // finishes.
                    if (!monitorStarted) {
                        initMonitor(application)
                        monitorStarted = true
                    }
                }
            })

        }
    }

    fun initMonitor(application: Application) {
        // apm 上报
        val headerInfo = JSONObject()
        // Each getter reads AppContext2 at call time rather than caching the value.
        com.bytedance.article.common.monitor.b.a(object : com.bytedance.article.common.monitor.a_2 {
            override fun a(): String {
                return AppContext2.getVersionName()
            }

            override fun b(): Int {
                return AppContext2.getVersionCode()
            }

            override fun c(): Int {
                return AppContext2.getUpdateVersionCode()
            }

            override fun d(): Int {
                return AppContext2.getPackageVersionCode()
            }
        })
        com.bytedance.article.common.monitor.b.a(AppContext2.getAppId())
        com.bytedance.article.common.monitor.b.a(AppContext2.getChannel())
        com.bytedance.article.common.monitor.b.b(AppContext2.getReleaseBuild())
        com.bytedance.article.common.monitor.b.a(headerInfo, application)
        // A device id or plugin JSON that is empty leaves its key out; any exception is only
        // printed, so the header may be partial.
        try {
            if (!TextUtils.isEmpty(TeaAgent.getServerDeviceId())) {
                headerInfo.put("device_id", TeaAgent.getServerDeviceId())
            }

            val pluginInfo = PluginHelper.getInstalledPluginsJson()
            if (!TextUtils.isEmpty(pluginInfo)) {
                headerInfo.put("plugin_info", pluginInfo)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (headerInfo.length() > 0) {
            Logger2.debug("headerInfo", headerInfo.toString())
        }
        val apmConfig = com.bytedance.apm.config.c.a()
        apmConfig.a(AppContext2.getAppId())
        apmConfig.a(AppContext2.getChannel()) // 渠道号
        apmConfig.b(true)
        apmConfig.c(true)
        apmConfig.a(2500L)
        apmConfig.a(true)
        apmConfig.a(headerInfo)
        apmConfig.f(true)
        apmConfig.e(true)
        apmConfig.a(b_2())
        apmConfig.d(true)
        // Uses the builder's default config and the stateless MemoryWidgetCallback.
        apmConfig.a(MemoryWidget(MemoryWidgetConfig.newBuilder().build(), MemoryWidgetCallback))

        apmConfig.a(
            object : com.bytedance.apm.core.b {
                // Copies NetUtil's common params without mac_address and drops entries with an
                // empty key or value, so {"a":"1","b":""} becomes {"a":"1"}.
                override fun a(): Map<String, String> {
                    val commonParams = HashMap<String, String>()
                    val params = HashMap<String, String>()
                    NetUtil.putCommonParams(params, true)
                    params.remove("mac_address")
                    for (entry in params.entries) {
                        val key = entry.key
                        val value = entry.value
                        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                            commonParams[key] = value
                        }
                    }
                    return commonParams
                }

                override fun b(): String {
                    // Empty string when there is no Session instance or it has no sessionId.
                    return Session.getInstance()?.sessionId ?: ""
                }

                override fun c(): Long {
                    // Returns 0 when the service is missing, the user is not logged in, or the id
                    // is not numeric; for example, "abc" throws NumberFormatException and gives 0.
                    val accountInterface = com.bytedance.news.common.service.manager.a.a_2.a(AccountApi::class)
                    var userId: Long = 0
                    if (accountInterface != null && accountInterface.isLogin()) {
                        try {
                            userId = accountInterface.getLoginUserId().toLong()
                        } catch (e: NumberFormatException) {
                            e.printStackTrace()
                        }
                    }
                    return userId
                }
            }
        )
        com.bytedance.apm.a_2.a().a(apmConfig.a())

        // From this point, each switch update sent through ActivityLifecycleMonitor toggles crash
        // reporting.
        ActivityLifecycleMonitor.getInstance().addObserver(CrashSwitchObserver)

        // Starts switched off; a later update to CrashSwitchObserver can turn it on.
        com.bytedance.article.common.monitor.c.a(false)
    }
}
