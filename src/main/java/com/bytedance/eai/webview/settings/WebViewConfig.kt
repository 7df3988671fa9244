/*
 * Holds the WebView options that WebViewSettings builds by parsing JSON with Gson. Because every
 * constructor parameter has a default, Kotlin provides a no-argument constructor, so any field
 * missing from the JSON keeps its default.
 */
package com.bytedance.eai.webview.settings

import com.meituan.robust.ChangeQuickRedirect

/**
 * WebViewSettings treats the Int flags as on only when they equal 1, so 0 and 2 both mean off. An
 * empty host list makes it fall back to another host source.
 */
data class WebViewConfig(
        var falcon_enable: Int = 1,//是否开启离线包
        var falcon_match_prefix: List<String> = emptyList(),// 离线包命中的域名
        var webview_jump_auth_list: List<String> = emptyList(),// 可以被打开webview的域名
        var webview_precreate_enable: Int = 1,// 是否可以预创建webview
        var webview_precreate_size: Int = 1,// 最多可以预创建多少个webview
        var webview_prefetch_config_channel: String = "base/base.prefetch.json",// 预拉取资源配置的通道配置
        var webview_prefetch_enable: Int = 1, // 是否开启预拉取资源策略
        var webview_jsb_host_white_list:List<String>  = emptyList()// jsb 可以调起的域名名单
){
    companion object {
        @kotlin.jvm.JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }
}
