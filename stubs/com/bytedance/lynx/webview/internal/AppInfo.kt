// Stand-in for the in-house TTWebView SDK: the host app's identity given to the SDK.
package com.bytedance.lynx.webview.internal

class AppInfo {
    var appId: String? = null
        private set
    var channel: String? = null
        private set
    var updateVersionCode: String? = null
    var deviceId: String? = null

    fun setAppId(appId: String?) {
        this.appId = appId
    }

    fun setChannel(channel: String?) {
        this.channel = channel
    }
}
