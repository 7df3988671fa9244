/*
 * Implements WebViewApi by setting up two libraries and opening the web page screen. initTTWebView
 * packs the app identifiers into an AppInfo for TTWebViewInitializer, initHybirdMonitor sets up c
 * and l from the application, and navigatorToWebView starts WebViewActivity with a URL. Each
 * method returns early when PatchProxy reports the call as supported.
 */
package com.renrazo.campai.webview

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bytedance.android.monitor.c
import com.bytedance.android.monitor.webview.b
import com.bytedance.android.monitor.webview.k
import com.bytedance.android.monitor.webview.l
import com.bytedance.lynx.webview.internal.AppInfo
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.api.webview.WebViewApi

class WebViewApiIml:WebViewApi {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun initTTWebView(context: Context, appId: String, channel: String, updateVersionCode: String, deviceId: String) {
        if (PatchProxy.proxy(arrayOf<Any>(context, appId, channel, updateVersionCode, deviceId), this, changeQuickRedirect, false, 21096).isSupported) {
            return
        }
        // The four strings are copied unchanged into AppInfo, and none is checked for being empty.
        val ttWebAppInfo = AppInfo()
        ttWebAppInfo.appId = appId
        ttWebAppInfo.channel = channel
        ttWebAppInfo.updateVersionCode = updateVersionCode
        ttWebAppInfo.deviceId = deviceId
        TTWebViewInitializer.getInstance().init(context, ttWebAppInfo)
    }

    override fun initHybirdMonitor(application: Application) {
        if (PatchProxy.proxy(arrayOf<Any>(application), this, changeQuickRedirect, false, 21094).isSupported) {
            return
        }
        c.a().a(application)
        l.c().a(true)
        val config = l.c().a()
        // The literal names IESWebView by its full class name, so moving or renaming that class
        // needs this string changed too; k() must be a b, or the cast throws ClassCastException.
        config.a(k() as b).a(true).a("com.renrazo.campai.webview.IESWebView").b(true)
        l.c().a(config)
    }

    override fun navigatorToWebView(context: Context, url: String) {
        if (PatchProxy.proxy(arrayOf<Any>(context, url), this, changeQuickRedirect, false, 21095).isSupported) {
            return
        }
        val intent = Intent(context, com.renrazo.campai.webview.WebViewActivity::class.java)
        val bundle = Bundle()
        // The address travels as the "url" string extra, so the receiving activity must read that
        // same key.
        bundle.putString("url", url)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

}
