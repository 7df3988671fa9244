/*
 * Implements WebViewApi by setting up web-view components when asked. These are TTWebView app
 * info, hybrid monitoring, the global JS bridge authenticator, Gecko resource channels, Falcon
 * offline interception, pre-creation and prefetch. Each init method only forwards to its manager.
 * The Gecko and Falcon steps check their settings flag first, so nothing happens when the feature
 * is off. tryInterceptWebResource serves a request from Falcon when possible and otherwise returns
 * null, which leaves the normal loading path to the WebView.
 */
package com.bytedance.eai.webview

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.bytedance.android.monitor.HybridMonitor
import com.bytedance.android.monitor.webview.h
import com.bytedance.android.monitor.webview.i
import com.bytedance.eai.api.webview.WebViewApi
import com.bytedance.eai.arch.appcontext.AppContext2
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.webview.init.TTWebViewInit
import com.bytedance.eai.webview.jsbridge.JsbAuthenticator
import com.bytedance.eai.webview.offline.GeckoManager
import com.bytedance.eai.webview.offline.OfflineManager
import com.bytedance.eai.webview.precreate.PreCreateManager
import com.bytedance.eai.webview.prefetch.PrefetchManager
import com.bytedance.eai.webview.settings.GeckoSettings
import com.bytedance.eai.webview.settings.WebViewSettings
import com.bytedance.lynx.webview.internal.AppInfo
import com.bytedance.sdk.bridge.js.b_2

class WebViewApiIml : WebViewApi {

    override fun initTTWebView(
        context: Context,
        appId: String,
        channel: String,
        updateVersionCode: String,
        deviceId: String
    ) {
        // Copies the four identifiers into one AppInfo before handing it to TTWebViewInit, so all
        // of them take effect together.
        val appInfo = AppInfo()
        appInfo.setAppId(appId)
        appInfo.setChannel(channel)
        appInfo.updateVersionCode = updateVersionCode
        appInfo.deviceId = deviceId
        TTWebViewInit.initTTWebView(context, appInfo)
    }


    override fun initHybridMonitor(application: Application) {
        HybridMonitor.getInstance().init(application)
        i.a().a(true)
        // Reads the current config, adjusts it through the chained calls (one of which names the
        // IESWebView class), and sets it back below. The changes apply only once that final call
        // runs.
        val config = i.a().e()
        config.a(h()).a(true)
            .a(*arrayOf<String>("com.bytedance.eai.webview.widget.IESWebView"))
            .b(true)
        i.a().a(config)

    }

    override fun initGlobalJSBridge() {
        b_2.b_3.a(JsbAuthenticator())
    }

    override fun navigatorToWebView(context: Context, url: String) {
        // The target activity receives the address as the string extra "url".
        val intent = Intent(context, WebViewActivity::class.java)
        val bundle = Bundle()
        bundle.putString("url", url)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    override fun initGecko() {

        // The global config, the client setup and the update check all use the same app id and run
        // in this order. All three are skipped when Gecko is disabled.
        if (GeckoSettings.isGeckoEnable()) {
            GeckoManager.initGlobalConfig(AppContext2.getAppId())
            GeckoManager.initGeckoClient(AppContext2.getAppId())
            GeckoManager.checkUpdate()
        }

    }

    override fun updateGeckoChannels(
        group: String,
        channels: List<String>,
        urlMatchPrefix: List<String>
    ) {
        if(GeckoSettings.isGeckoEnable()){
            // Only the group and the channel list are passed on, and only while Gecko is enabled.
            GeckoManager.updateChannelList(group, channels)
        }
    }

    override fun initFalcon() {
        if(WebViewSettings.isFalconEnable()) {
            // Runs init before update, and only while Falcon is enabled.
            OfflineManager.init()
            OfflineManager.update()
        }
    }

    override fun tryInterceptWebResource(
        view: WebView,
        url: String
    ): WebResourceResponse? {
        if(WebViewSettings.isFalconEnable()) {
            // A missing Falcon client is handled the same way as a miss: execution falls through
            // to the failure log and returns null.
            OfflineManager.getFalconClient()?.run {
                val response = this.a(view, url)
                if (response != null) {
                    Logger2.debug("falcon", "资源拦截成功 url =${url} ")
                    return response
                }
            }
            // Logged both when the client returns no response and when no client exists.
            Logger2.debug("falcon", "资源拦截失败 url =${url} ")
        }
        return null
    }

    override fun initPreCreate(context: Context) {
        PreCreateManager.initPreCreate(context)
    }

    override fun initPrefetch() {
        PrefetchManager.init()
    }
}
