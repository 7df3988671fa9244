/*
 * Reads two Gecko options from the settings JSON supplied by SettingsBase and uses fixed defaults
 * when that JSON is null or lacks the key. Each getter first asks PatchProxy, and if PatchProxy
 * reports the call as supported, it returns that result instead.
 */
package com.bytedance.eai.webview.settings

import com.bytedance.eai.settings.SettingsBase
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object GeckoSettings : SettingsBase<IGeckoSettings>() {
    @kotlin.jvm.JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun getSettingsClass() = IGeckoSettings::class.java

    fun isGeckoEnable(): Boolean {
        val patchProxy = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 17795)
        if (patchProxy.isSupported) {
            return patchProxy.result as Boolean
        }
        // The result is true both when getSettingsJson returns null and when gecko_enable is
        // absent, so the option stays on unless it is explicitly set.
        return getSettingsJson()?.optBoolean("gecko_enable", true) ?: true
    }


    fun getGeckoGroupName(): String {
        val patchProxy = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 17794)
        if (patchProxy.isSupported) {
            return patchProxy.result as String
        }
        return getSettingsJson()?.optString("gecko_group_name", "k12_hybrid") ?: "k12_hybrid"
    }
}
