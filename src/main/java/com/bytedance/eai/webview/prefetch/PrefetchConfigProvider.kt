/*
 * Supplies prefetch configuration as a list of raw strings. It opens the file named by the
 * prefetch config channel setting through the offline package store built from OfflineConfig's
 * channel hash and root directory. The file's whole content becomes the single entry, and any
 * failure leaves the list empty.
 */
package com.bytedance.eai.webview.prefetch

import com.bytedance.eai.arch.appcontext.AppContext2
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.webview.offline.OfflineConfig
import com.bytedance.eai.webview.settings.WebViewSettings
import com.bytedance.falconx.b.b
import com.bytedance.ies.tools.prefetch.g
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class PrefetchConfigProvider : g {

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun a(): MutableList<String> {
        val patchResult = PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 17776)
        if (patchResult.isSupported) return patchResult.result as MutableList<String>
        val configs = arrayListOf<String>()
        val falconXSDK = b(AppContext2.application, OfflineConfig.channelHash, OfflineConfig.geckoRootDir)
        val configFile = WebViewSettings.getWebviewPrefetchConfigChannel()
        try {
            val stream = falconXSDK.a(configFile)
            // use closes the stream whether the read succeeds or throws.
            stream.use { it.apply {
                val buffer = ByteArray(available())
                read(buffer)
                // Kotlin's String(ByteArray) decodes the bytes as UTF-8.
                val configContent = String(buffer)
                configs.add(configContent)
                Logger2.debug("PrefetchConfigProvider", "read file success, content = $configContent")
            } }
        } catch (e: Throwable) {
            // Catching Throwable means a missing channel file or a read error returns an empty
            // list instead of propagating to the caller.
            Logger2.debug("PrefetchConfigProvider", "read file failed ,file path = $configFile")
        }
        return configs
    }
}
