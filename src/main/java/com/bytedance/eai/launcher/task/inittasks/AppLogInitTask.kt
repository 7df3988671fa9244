/*
 * Starts TeaAgent event logging at startup and records success in a process-wide flag. execute
 * creates an AppDeviceRegistrationListener and passes it to initTeaAgent. That method registers
 * listeners, picks test or production endpoints, and builds a config with an AppContext view,
 * encryption switches and a trace callback. It calls TeaAgent.init only when j.b(application) is
 * true. The private EncryptConfig and LogTraceCallback classes feed that config, and the callback
 * reports failed inserts, discards and expiries to ExceptionMonitor.
 */
package com.bytedance.eai.launcher.task.inittasks

import android.app.Application
import android.content.Context
import com.bytedance.article.common.monitor.stack.ExceptionMonitor
import com.bytedance.eai.api.debug.ProjectModeApi
import com.bytedance.eai.api.debug.isDebugMode
import com.bytedance.eai.arch.appcontext.AppContext2
import com.bytedance.eai.launcher.header.CustomHeaders
import com.bytedance.eai.launcher.task.AppDeviceRegistrationListener
import com.bytedance.eai.launcher.task.SessionHooks
import com.bytedance.eai.launcher.task.base.InitTask
import com.bytedance.eai.launcher.task.base.InitTaskRunner
import com.bytedance.eai.push.PushConfigListener
import com.bytedance.eai.xspace.network.NetworkClient
import com.bytedance.lego.init.model.d
import com.bytedance.news.common.service.manager.a.a_2
import com.ss.android.common.AppContext
import com.ss.android.common.applog.AppLog
import com.ss.android.common.applog.LogTrace
import com.ss.android.common.applog.TeaAgent
import com.ss.android.common.applog.TeaAgentHelper
import com.ss.android.common.applog.TeaConfigBuilder
import com.ss.android.common.applog.UrlConfig
import com.ss.android.common.util.j
import com.ss.android.deviceregister.e

class AppLogInitTask : d(), InitTask {
    companion object {
        @Volatile
        var initialized = false
            private set
    }

    /**
     * Held as a field so the listener created in execute stays referenced by this task after it is
     * handed to TeaAgentHelper.
     */
    private var appLaunchListener: AppDeviceRegistrationListener? = null

    override fun getTaskType(): String {
        return "AppLog"
    }

    override fun getTaskName(): String = super<InitTask>.getTaskName()

    override fun run() = InitTaskRunner(this).runTraced()

    override fun execute() {
        val application = AppContext2.getApplication()
        // initTeaAgent repeats the same j.b(application) call to gate TeaAgent.init, so this
        // result is used only by the listener.
        val isMainProcess = j.b(application)
        appLaunchListener = AppDeviceRegistrationListener(application, isMainProcess)
        initTeaAgent(application, appLaunchListener)
    }

    private fun initTeaAgent(application: Application, appLaunchTask: AppDeviceRegistrationListener?) {
        com.bytedance.common.utility.j.a(NetworkClient())
        TeaAgent.setConfigUpdateListener(PushConfigListener)
        // appLaunchTask is nullable and registration is skipped on null, although execute always
        // passes the listener it has just created.
        appLaunchTask?.let {
            TeaAgentHelper.addOnDeviceConfigUpdateListener(it)
        }
        // isDebug falls back to false when a_2.a finds no ProjectModeApi, so a missing service
        // selects the production endpoints.
        val isDebug = a_2.a(ProjectModeApi::class)?.isTestApiDebug()
                ?: false
        // Both branches pass the same argument shape: three URL arrays, two single URLs, one more
        // array, one more URL and a final empty string. Only the hosts and some schemes differ.
        val urlConfig = if (isDebug) {
            UrlConfig(arrayOf("https://testenv.example/service/2/app_log"),
                    arrayOf("https://testenv.example/service/2/app_log/"),
                    arrayOf("https://testenv.example/service/2/device_register/",
                            "http://testenv.example/service/2/device_register/"),
                    "https://testenv.example/service/2/app_alert_check/",
                    "https://testenv.example/service/2/log_settings/",
                    arrayOf("https://testenv.example/service/2/app_log"),
                    "http://testenv.example/service/2/log_settings/", "")
        } else {
            UrlConfig(arrayOf("https://events.example/service/2/app_log/"),
                    arrayOf("https://events.example/service/2/app_log/"),
                    arrayOf("https://events.example/service/2/device_register/",
                            "http://events.example/service/2/device_register/"),
                    "https://portal.example/service/2/app_alert_check/",
                    "https://events.example/service/2/log_settings/",
                    arrayOf("http://events.example/service/2/app_log/"),
                    "http://events.example/service/2/log_settings/", "")
        }
        // The config is built in every process but is used only inside the j.b branch below.
        val config = TeaConfigBuilder.create(application, true, urlConfig, buildAppContext())
                .setAnonymous(true)
                .setCustomerHeader(CustomHeaders.getHeader())
                .setReleaseBuild(AppContext2.getReleaseBuild())
                .setEncryptConfig(EncryptConfig())
                .setLogRequestTraceCallback(LogTraceCallback())
                .build()
        // The session hook is set in every process, before and regardless of the j.b check below.
        TeaAgent.setSessionHook(SessionHooks.getSessionHook())
        // Account syncing and TeaAgent.init run only when j.b(application) is true. Otherwise the
        // listeners and hook above are still registered, and initialized stays false.
        if (j.b(application)) {
            a_2.a(ProjectModeApi::class)?.autoSyncAccount(application)
            try {
                // e.a(false, true) sits inside the same try, so a throw here also skips
                // TeaAgent.init.
                e.a(false, true)
                TeaAgent.init(config)
                initialized = true
            } catch (t: Throwable) {

            }
        }
    }

    /**
     * Returns a new anonymous AppContext whose identity getters read AppContext2 on each call, so
     * TeaAgent sees AppContext2's values at the moment it asks.
     */
    private fun buildAppContext(): AppContext {
        return object : AppContext {
            override fun getContext(): Context {
                return AppContext2.getApplication()
            }

            override fun getStringAppName(): String? {
                return AppContext2.getStringAppName()
            }

            override fun getAppName(): String? {
                return AppContext2.getAppName()
            }

            override fun getVersion(): String? {
                return AppContext2.getVersion()
            }

            override fun getFeedbackAppKey(): String? {
                return AppContext2.getFeedbackAppKey()
            }

            override fun getChannel(): String? {
                return AppContext2.getChannel()
            }

            override fun getTweakedChannel(): String? {
                return AppContext2.getTweakedChannel()
            }

            override fun getVersionCode(): Int {
                return AppContext2.getVersionCode()
            }

            override fun getUpdateVersionCode(): Int {
                return AppContext2.getUpdateVersionCode()
            }

            override fun getManifestVersionCode(): Int {
                return AppContext2.getManifestVersionCode()
            }

            override fun getManifestVersion(): String? {
                return AppContext2.getManifestVersion()
            }

            override fun getAid(): Int {
                return AppContext2.getAid()
            }

            /**
             * The AB-test getters and getDeviceId return fixed constants instead of reading
             * AppContext2.
             */
            override fun getAbClient(): String {
                return ""
            }

            override fun getAbFeature(): String {
                return ""
            }

            override fun getAbFlag(): Long {
                return 0
            }

            override fun getAbGroup(): String {
                return ""
            }

            override fun getAbVersion(): String {
                return ""
            }

            override fun getDeviceId(): String {
                return ""
            }
        }
    }

    /**
     * Encryption is off exactly when isDebugMode() is true. Recovery and the V3 event switch
     * always report true.
     */
    private class EncryptConfig : AppLog.ILogEncryptConfig {
        override fun getEncryptSwitch(): Boolean {
            return !isDebugMode()
        }

        override fun getRecoverySwitch(): Boolean {
            return true
        }

        override fun getEventV3Switch(): Boolean {
            return true
        }
    }

    private class LogTraceCallback : LogTrace.LogRequestTraceCallback {

        /**
         * Only failures are reported, and eventIndex is included in the message.
         */
        override fun onEventInsertResult(success: Boolean, eventIndex: Long) {
            if (!success) ExceptionMonitor.ensureNotReachHere("event insertFail: $eventIndex")
        }

        /**
         * Every discard is reported, with the numeric reason passed through unchanged.
         */
        override fun onEventDiscard(discardReason: Int) {
            ExceptionMonitor.ensureNotReachHere("event discardReason: $discardReason")
        }

        override fun onEventExpired(teaEventIndex: MutableList<Long>?) {
            // For teaEventIndex [3, 7] this builds "id:3 id:7 " and reports "event expires: id:3
            // id:7 ". A null list reports "event expires: " with nothing after it.
            val expiredEvents = StringBuilder()
            for (eventId in teaEventIndex ?: emptyList<Long>()) {
                expiredEvents.append("id:$eventId ")
            }
            ExceptionMonitor.ensureNotReachHere("event expires: $expiredEvents")
        }

        /**
         * These remaining callbacks are empty, so request results, size overflows and data state
         * changes are not reported.
         */
        override fun onLogRequestResult(success: Boolean, teaEventIndex: MutableList<Long>?) {
        }

        override fun onPackSizeOverflow(packSizeMsg: String?) {
        }

        override fun onEventSizeOverflow(category: String?, tag: String?, label: String?, extSize: Int) {
        }

        override fun onLogDataStateChange(dataSource: String?, sessionId: String?, eventIndex: String?, isSuccess: Boolean, errorMeaasage: String?) {
        }
    }
}
