/*
 * Drives staged app startup from device-registration callbacks. A successful update with no
 * previous device id sets up web-view pieces in the main process and registers crash callbacks.
 * Every successful update runs ServerDeviceIdTask, queues a MetaSec report and schedules APM
 * initialization. The did_request status event is sent for every update, and pending events are
 * flushed only after success. A device id loaded locally takes the same path as a first
 * registration.
 */
package com.bytedance.eai.launcher.task

import android.app.Application
import android.content.Context
import com.bytedance.eai.api.webview.WebViewApi
import com.bytedance.eai.apm.crash.CrashCallBackConstants
import com.bytedance.eai.apm.crash.CrashCallbackManager
import com.bytedance.eai.arch.ApplicationHolder
import com.bytedance.eai.arch.appcontext.AppContext2
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.plugin2.PluginHelper
import com.bytedance.eai.plugin2.ProjectModeManager
import com.bytedance.eai.xspace.analytics.EventLogger
import com.bytedance.news.common.service.manager.a.a_2
import com.ss.android.deviceregister.e

class AppDeviceRegistrationListener(val appContext: Application, private val isMainProcess: Boolean) : e.a_2 {
    /**
     * Volatile because it is written inside the posted block, which may run on a different thread
     * from the one that next reads it.
     */
    @Volatile
    var crashHandlersRegistered = false


    override fun onRemoteConfigUpdate(success: Boolean, noPreviousDid: Boolean) {
        Logger2.debug("tag_init", "AppLog onRemoteConfigUpdate:" + Thread.currentThread().name)
        if (success && noPreviousDid) {
            initGecko()
            initGlobalJSBridge()
            initWebViewModules()
            registerCrashCallbacks()
        }
        if (success) {
            onSuccessHook()
            // Runs synchronously on the callback thread, before the MetaSec report is queued.
            ServerDeviceIdTask(appContext)
                .run()
            reportMetaSec(appContext, AppContext2.getAppId())
            ApplicationHolder.postDelayed({
                ApmInitializer.initWhenReady(appContext)
            })
        }
        // Sent for both outcomes, so failed requests are logged too.
        EventLogger.sendStatusEvent("did_request", success)
        if (success) {
            EventLogger.flushPendingEvents()
        }
    }

    override fun onDeviceRegistrationInfoChanged(did: String, iid: String) {
    }

    override fun onDidLoadLocally(success: Boolean) {
        Logger2.debug("AppDeviceConfigListener", "onDidLoadLocally:" + Thread.currentThread().name)
        // Passes noPreviousDid as true, so a successful local load also runs the
        // first-registration setup.
        onRemoteConfigUpdate(success, true)
    }

    private fun initGecko() {
        if (isMainProcess) {
            // The API lookup can yield null; the call is then skipped without error.
            val api: WebViewApi? = a_2.a(WebViewApi::class)
            api?.initGecko()
        }
    }

    private fun initGlobalJSBridge() {
        if (isMainProcess) {
            val api: WebViewApi? = a_2.a(WebViewApi::class)
            api?.initGlobalJSBridge()
        }
    }

    /**
     * Each of the three steps repeats the process check and the API lookup, so one missing step
     * does not affect the others.
     */
    private fun initWebViewModules() {
        if (isMainProcess) {
            val api: WebViewApi? = a_2.a(WebViewApi::class)
            api?.initFalcon()
        }
        if (isMainProcess) {
            val api: WebViewApi? = a_2.a(WebViewApi::class)
            api?.initPreCreate(appContext)
        }
        if (isMainProcess) {
            val api: WebViewApi? = a_2.a(WebViewApi::class)
            api?.initPrefetch()
        }
    }

    private fun registerCrashCallbacks() {
        // Guards against registering the callbacks twice; the flag is set only inside the posted
        // block, after plugin startup.
        if (crashHandlersRegistered) {
            return
        }
        ApplicationHolder.postDelayed({
            CrashCallbackManager.getInstance().addCallback(
                CrashCallBackConstants.CrashType.JAVA_CRASH,
                JavaCrashCallback
            )
            CrashCallbackManager.getInstance().addCallback(
                CrashCallBackConstants.CrashType.ANR,
                AnrCrashCallback
            )
            // Plugin setup runs in the same delayed block as the crash callbacks, after both are
            // registered.
            ProjectModeManager.init(NetworkApiFactory(), true)
            PluginHelper.startMorpheus()
            crashHandlersRegistered = true
        })
    }

    private fun reportMetaSec(context: Context, aid: Int) {
        // Builds the report task with the context, app id and a fixed string value, and passes it
        // to the b call.
        com.bytedance.frameworks.core.thread.a_2.a().b(MetaSecReportTask(context, aid, "75kiW8HroRWjWnP6JX1V5jiP742v6DeTwSnMhc4Grzl6iS3B0nQzHMXoAF5wrTaKoSvf4Mtov3umcMZTUOTHY5Q+mmPis08jOe50CLA6ZYuUlXRTmlu0hYQkMvLL0LEY9RpiIe7IwFvv0UNWtm/Eg058SYEWDKGCbCqQvDVgNkrAe982e14X5BaAG/YFgyN5cvbRsBgV9hJSqffTXkh+qV/u9pjomXmc9lex7bx1H4LLW5RhK1Z9ichD6xsWqUqHGQ5NWvzzwBxBjAuwMz+LoXQu7qwV19JyB5rwID28ypt4VulIZJAMlh6jJMRVyPg6EES0lw=="))
    }

    private fun onSuccessHook() {
    }
}
