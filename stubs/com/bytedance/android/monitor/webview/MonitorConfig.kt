// Stand-in for the in-house hybrid (WebView) monitor SDK: the monitor configuration (settings, switches, the
// WebView class names it watches).
package com.bytedance.android.monitor.webview

class MonitorConfig {
    var settings: h? = null
        private set
    var enabled = false
        private set
    var webViewClasses: List<String> = emptyList()
        private set
    var autoReport = false
        private set

    fun a(settings: h): MonitorConfig = apply { this.settings = settings }

    fun a(enabled: Boolean): MonitorConfig = apply { this.enabled = enabled }

    fun a(vararg classNames: String): MonitorConfig = apply { webViewClasses = classNames.toList() }

    fun b(autoReport: Boolean): MonitorConfig = apply { this.autoReport = autoReport }
}
