/*
 * Exposes WebView options parsed from the raw settings string that SettingsBase supplies for
 * IWebViewSettingConfig. Every public getter calls getConfig, which creates a new Gson and parses
 * the string on each call, so no parsed state is kept between calls. Each method first consults
 * PatchProxy and returns its result when PatchProxy reports the call as supported. Integer flags
 * become booleans by comparison with 1. The two host lists fall back to OfflineConfig or
 * JsbAuthenticator when the configured list is empty.
 */
package com.bytedance.eai.webview.settings

import android.util.Log
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.settings.SettingsBase
import com.bytedance.eai.webview.jsbridge.JsbAuthenticator
import com.bytedance.eai.webview.offline.OfflineConfig
import com.google.gson.Gson
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object WebViewSettings : SettingsBase<IWebViewSettingConfig>() {
    @kotlin.jvm.JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun getSettingsClass() = IWebViewSettingConfig::class.java

    /**
     * 解析webview相关配置，为空或解析失败时使用默认配置
     */
    private fun getConfig(): WebViewConfig {
        val patchProxy = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 17814)
        if (patchProxy.isSupported) {
            return patchProxy.result as WebViewConfig
        }
        // A null or empty raw string returns the all-defaults config without invoking Gson.
        val settings = getSettingsRaw()
        if (settings.isNullOrEmpty()) {
            return WebViewConfig()
        }
        // Any exception thrown while parsing is logged with its stack trace and replaced by
        // defaults, so callers never see the failure.
        return try {
            Gson().fromJson(settings, WebViewConfig::class.java)
        } catch (e: Exception) {
            Logger2.error("WebViewSettingConfig", "error : ${Log.getStackTraceString(e)}")
            WebViewConfig()
        }
    }

    fun isFalconEnable(): Boolean {
        val patchProxy = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 17816)
        if (patchProxy.isSupported) {
            return patchProxy.result as Boolean
        }
        // For example, a falcon_enable of 0 or 2 gives false, and only 1 gives true.
        return getConfig().falcon_enable == 1
    }

    fun getFalconMatchPrefix(): List<String> {
        val patchProxy = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 17811)
        if (patchProxy.isSupported) {
            return patchProxy.result as List<String>
        }
        val falcon_match_prefix = getConfig().falcon_match_prefix
        // An empty prefix list in the settings means the CDN hosts from OfflineConfig are used
        // instead.
        if(falcon_match_prefix.isEmpty()){
            return OfflineConfig.getCdnHosts()
        }
        return falcon_match_prefix
    }

    fun isWebviewPrecreateEnable(): Boolean {
        val patchProxy = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 17815)
        if (patchProxy.isSupported) {
            return patchProxy.result as Boolean
        }
        return getConfig().webview_precreate_enable == 1
    }
    
    fun getWebviewPrecreateSize(): Int {
        val patchProxy = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 17809)
        if (patchProxy.isSupported) {
            return patchProxy.result as Int
        }
        // The parsed value is returned unchanged, and no bound is applied here, so a zero or
        // negative value passes straight through.
        return getConfig().webview_precreate_size
    }
    
    fun isWebviewPrefetchEnable(): Boolean {
        val patchProxy = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 17812)
        if (patchProxy.isSupported) {
            return patchProxy.result as Boolean
        }
        return getConfig().webview_prefetch_enable == 1
    }
    
    fun getWebviewPrefetchConfigChannel(): String {
        val patchProxy = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 17813)
        if (patchProxy.isSupported) {
            return patchProxy.result as String
        }
        return getConfig().webview_prefetch_config_channel
    }

    fun getWebviewJsbHostWhiteList():List<String>{
        val patchProxy = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 17810)
        if (patchProxy.isSupported) {
            return patchProxy.result as List<String>
        }
        val webview_jsb_host_white_list = getConfig().webview_jsb_host_white_list
        // An empty whitelist falls back to JsbAuthenticator.allowedHosts, so it does not mean that
        // no host is allowed.
        if(webview_jsb_host_white_list.isEmpty()){
            return JsbAuthenticator.allowedHosts
        }
        return webview_jsb_host_white_list
    }


}
