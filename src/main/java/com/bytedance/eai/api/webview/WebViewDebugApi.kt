/*
 * Declares a debug switch read by isTTWebViewEnable and set by setTTWebViewEnable, plus the
 * version string of the loaded so library.
 */
package com.bytedance.eai.api.webview

import com.bytedance.news.common.service.manager.IService

interface WebViewDebugApi : IService {

    fun isTTWebViewEnable(): Boolean

    fun setTTWebViewEnable(enable: Boolean)

    fun getLoadedSoVersion(): String
}
