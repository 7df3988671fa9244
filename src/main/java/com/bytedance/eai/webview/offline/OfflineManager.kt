package com.bytedance.eai.webview.offline

import com.bytedance.eai.arch.appcontext.AppContext2
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.webview.settings.WebViewSettings
import com.bytedance.falconx.c_2

/**
 * Serves web page resources from the offline packages: a Falcon client over the Gecko root, matching the
 * URL prefixes the settings give (WebViewSettings.getFalconMatchPrefix).
 */
object OfflineManager {
    private const val TAG = "falcon"

    @Volatile
    private var falconClient: c_2? = null

    fun init() {
        if (falconClient != null) return
        falconClient = c_2(AppContext2.application, OfflineConfig.channelHash, OfflineConfig.geckoRootDir,
            WebViewSettings.getFalconMatchPrefix())
        Logger2.debug(TAG, "falcon init, root = ${OfflineConfig.geckoRootDir}")
    }

    /** Takes in the prefixes of the current settings and the packages activated since. */
    fun update() {
        falconClient?.a(WebViewSettings.getFalconMatchPrefix())
    }

    fun getFalconClient(): c_2? = falconClient
}
