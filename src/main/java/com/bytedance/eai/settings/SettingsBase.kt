/*
 * Base for settings readers. A subclass names its settings interface, getSettingsRaw fetches that
 * interface's string, and getSettingsJson parses the string into a JSONObject.
 */
package com.bytedance.eai.settings

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

import org.json.JSONObject

abstract class SettingsBase<T : SettingsStringProvider> {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    abstract fun getSettingsClass(): Class<T>

    /**
     * Parses the raw settings string into a JSON object.
     */
    fun getSettingsJson(): JSONObject? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 15819)
        if (result.isSupported) {
            return result.result as JSONObject?
        }
        // Throws JSONException when the raw text is not a JSON object;
        // CourseAssistantTipsSettings.getTips catches it.
        return JSONObject(getSettingsRaw())
    }

    fun getSettingsRaw(): String? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 15820)
        if (result.isSupported) {
            return result.result as String?
        }
        // Passes getSettingsClass() to f.a and returns getSettingsString of the result; the bound
        // on T guarantees that the method exists.
        val settings = com.bytedance.news.common.settings.f.a(getSettingsClass())
        return settings.getSettingsString()
    }
}
