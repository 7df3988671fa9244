/*
 * Builds an in-app webview link that wraps any web address, unless PatchProxy reports the call as
 * supported by the redirect in changeQuickRedirect.
 */
package com.bytedance.eai.xspace

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.net.URLEncoder

object WebViewSchemeBuilder {
    /** The object itself, for callers that write WebViewSchemeBuilder.instance. */
    @JvmStatic
    val instance: WebViewSchemeBuilder
        get() = this


    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    fun buildWebViewUrl(url: String): String {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(url), this, changeQuickRedirect, false, 17863)
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }
        val sb = StringBuilder()
        sb.append("campai")
        sb.append(":")
        sb.append("//webview")
        sb.append("?url=")
        sb.append(URLEncoder.encode(url))
        sb.append("&enable_history=1")
        return sb.toString()
    }
}
