/*
 * Initializes the TTWebView layer and the hybrid monitor through the WebViewApi object returned by
 * a_2.a. It passes the app id, build channel, update version code and server device id as strings.
 */
package com.bytedance.eai.launcher.task.inittasks

import com.bytedance.eai.api.webview.WebViewApi
import com.bytedance.eai.arch.appcontext.AppContext2
import com.bytedance.eai.launcher.task.base.InitTask
import com.bytedance.eai.launcher.task.base.InitTaskRunner
import com.bytedance.lego.init.model.d
import com.bytedance.news.common.service.manager.a.a_2
import com.ss.android.common.applog.TeaAgent

class WebViewInitTask : d(), InitTask {
    override fun getTaskType(): String {
        return "TTWebView"
    }

    override fun run() {
        InitTaskRunner(this).runTraced()
    }

    override fun execute() {
        var clientId = TeaAgent.getServerDeviceId()
        // Without a server device id the client id is "0"; if no WebViewApi object is returned,
        // both init calls are skipped.
        if (clientId == null) {
            clientId = "0"
        }
        a_2.a(WebViewApi::class)
            ?.initTTWebView(AppContext2.getApplication(),
                AppContext2.getAppId().toString(),
                AppContext2.getBuildChannel(),
                AppContext2.getUpdateVersionCode().toString(), clientId)
        a_2.a(WebViewApi::class)
            ?.initHybridMonitor(AppContext2.getApplication())
    }
}
