/*
 * Initializes the TTNet networking stack as a traced init task. execute calls initNetwork, which
 * registers AppHostConfig and a cookie callback with TTNetDependImpl, passes a NetworkConfigImpl
 * to TTNetInitHelper.init, and then sets a default user agent. NetworkConfigImpl answers
 * configuration queries from AppContext2 and from AccountApi or ProjectModeApi objects obtained
 * through a_2.a. When no such object is returned, it falls back to an empty string, false or null.
 */
package com.bytedance.eai.launcher.task.inittasks

import com.bytedance.article.common.monitor.stack.ExceptionMonitor
import com.bytedance.common.utility.l
import com.bytedance.eai.api.account.AccountApi
import com.bytedance.eai.api.debug.ProjectModeApi
import com.bytedance.eai.api.debug.isDebugMode
import com.bytedance.eai.apm.crash.NativeCrashMonitor
import com.bytedance.eai.arch.appcontext.AppContext2
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.launcher.task.base.InitTask
import com.bytedance.eai.launcher.task.base.InitTaskRunner
import com.bytedance.eai.network.NetworkConfig
import com.bytedance.eai.network.StringListCallback
import com.bytedance.eai.network.TTNetDependImpl
import com.bytedance.eai.network.TTNetInitHelper
import com.bytedance.lego.init.model.d
import com.bytedance.news.common.service.manager.a.a_2
import com.bytedance.ttnet.TTNetInit

class TTNetInitTask : d(), InitTask {
    override fun getTaskType(): String {
        return "TTNet"
    }

    /**
     * Forwards the hosts whose shared cookies changed to AccountApi; nothing happens when no
     * AccountApi object is returned.
     */
    class NetShareCookieCallback : StringListCallback {
        override fun onStrings(cookieHostList: MutableList<String>) {
            a_2.a(AccountApi::class)
                ?.netShareCookieUpdated(cookieHostList)
        }
    }

    class NetworkConfigImpl : NetworkConfig {
        override fun getVersionCodeString(): String {
            return AppContext2.getVersionCode().toString()
        }

        override fun isDebugEnabled(): Boolean {
            return isDebugMode()
        }

        /**
         * All five getExtraParam methods return empty strings.
         */
        override fun getExtraParamFour(): String {
            return ""
        }

        override fun getExtraParamFive(): String {
            return ""
        }

        /**
         * The interceptor is fetched twice: once for the debug log and once for the return value.
         */
        override fun getAnyDoorInterceptor(): com.bytedance.retrofit2.c.a_2? {
            Logger2.debug("任意门", "TTNetInitTask  ${a_2.a(ProjectModeApi::class)?.getAnyDoorInterceptor()}")
            return a_2.a(ProjectModeApi::class)?.getAnyDoorInterceptor()
        }

        override fun getExtraParamThree(): String {
            return ""
        }

        override fun getExtraParamTwo(): String {
            return ""
        }

        override fun getExtraParamOne(): String {
            return ""
        }

        override fun getChannelString(): String {
            return AppContext2.getBuildChannel()
        }

        /**
         * The region is fixed to CN whatever the build or channel.
         */
        override fun getAppRegion(): String {
            return "CN"
        }

        override fun onSessionExpired(url: String, headerList: MutableList<com.bytedance.retrofit2.b.b>) {
            a_2.a(AccountApi::class)
                ?.onSessionExpired(url, headerList)
        }

        override fun getDeviceIdString(): String {
            return com.ss.android.common.applog.TeaAgent.getServerDeviceId() ?: ""
        }

        /**
         * Registers a listener with the native crash monitor for load failures of the cronet
         * library.
         */
        override fun initCrashMonitor() {
            // 监听 cronet so 的崩溃
            NativeCrashMonitor.getInstance()
                .addSoCrashListener("libsscronet.so", SoLoadFailureListener)
        }

        override fun getTokenInterceptor(): com.bytedance.retrofit2.c.a_2? {
            return a_2.a(AccountApi::class)?.getTTTokenInterceptor()
        }

        /**
         * Without a ProjectModeApi object this is false, and getHostIP and getInputHttpHeader
         * return empty strings.
         */
        override fun isForceUseHttp(): Boolean {
            return a_2.a(ProjectModeApi::class)?.isForceUseHttp() ?: false
        }

        override fun getHostIP(): String {
            return a_2.a(ProjectModeApi::class)?.getHostIP() ?: ""
        }

        override fun getAppIdString(): String {
            return AppContext2.getAppId().toString()
        }

        override fun getAppIdentifier(): String {
            return AppContext2.getAppName()
        }

        override fun getInputHttpHeader(): String {
            return a_2.a(ProjectModeApi::class)?.getInputHttpHeader() ?: ""
        }

        override fun isTestApiDebugEnabled(): Boolean {
            return a_2.a(ProjectModeApi::class)?.isTestApiDebug() ?: false
        }

        override fun getAccountInterceptor(): com.bytedance.retrofit2.c.a_2? {
            return a_2.a(AccountApi::class)?.getAccountInterceptor()
        }

        /**
         * Marks a cronet crash through TTNetInitHelper unless l.a(soFileName) is true. Any
         * Throwable is logged and sent to ExceptionMonitor instead of escaping into the crash
         * monitor.
         */
        private object SoLoadFailureListener : NativeCrashMonitor.SoCrashListener {
            override fun onSoLoadFailed(soFileName: String?) {
                try {
                    if (com.bytedance.common.utility.l.a(soFileName)) {
                        return
                    }
                    TTNetInitHelper.markCronetCrash()
                } catch (t: Throwable) {
                    Logger2.error("InitTTNetHelper", t)
                    ExceptionMonitor.ensureNotReachHere(t)
                }
            }
        }
    }

    /**
     * run hands this task to InitTaskRunner.runTraced; the setup itself lives in execute.
     */
    override fun run() {
        InitTaskRunner(this).runTraced()
    }

    override fun execute() {
        initNetwork()
    }

    private fun initNetwork() {
        // The host config and cookie listener are set on TTNetDependImpl before
        // TTNetInitHelper.init is called, and the user agent is set after it.
        TTNetDependImpl.setHostConfig(AppHostConfig())
        TTNetDependImpl.setCookieListener(NetShareCookieCallback())
        TTNetInitHelper.init(AppContext2.getApplication(), NetworkConfigImpl())
        TTNetInit.trySetDefaultUserAgent(buildUserAgent())
    }

    /**
     * Starts from the http.agent system property. Unless one of the l.a checks returns early, it
     * appends a space and campai/<version name>; for example, "Dalvik/2.1.0" and "1.2.3" give
     * "Dalvik/2.1.0 campai/1.2.3". Any Throwable yields the fixed "campai/xxx".
     */
    private fun buildUserAgent(): String? {
        try {
            //用 system UA 作为初始值
            val systemUA = System.getProperty("http.agent")
            if (l.a(systemUA)) {
                return systemUA
            }
            // 在 UA 后追加版本号
            val appVersion = AppContext2.getVersionName()
            return if (l.a(appVersion)) {
                systemUA
            } else {
                "$systemUA campai/$appVersion"
            }
        } catch (t: Throwable) {
            return "campai/xxx"
        }
    }
}
