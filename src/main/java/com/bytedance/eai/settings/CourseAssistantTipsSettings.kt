/*
 * Supplies the course assistant's three tip strings from the "assistant_tips" array in this
 * settings key's JSON. It falls back to DefaultTips entry by entry, or for the whole list when the
 * array is missing or the JSON is malformed.
 */
package com.bytedance.eai.settings

import com.bytedance.eai.arch.log.Logger2
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

import org.json.JSONArray
import org.json.JSONException

//配置类
object CourseAssistantTipsSettings : SettingsBase<ISettingsCourseAssistantTips>() {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun getSettingsClass(): Class<ISettingsCourseAssistantTips> {
        return ISettingsCourseAssistantTips::class.java
    }

    fun getTips(): List<String> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 15812)
        if (result.isSupported) {
            @Suppress("UNCHECKED_CAST")
            return result.result as List<String>
        }
        try {
            val settingsObject = getSettingsJson()
            val tipsArray = settingsObject?.optJSONArray("assistant_tips")
            if (tipsArray is JSONArray) {
                // Exactly three tips come from indices 0..2, and each missing or empty entry is
                // replaced by the default at the same position. Example: ["A", ""] gives ["A",
                // default 1, default 2], and any fourth entry is ignored.
                return (0..2).map {
                    val tip = tipsArray.optString(it)
                    if (!tip.isNullOrEmpty()) tipsArray.optString(it) else DefaultTips.getDefaultTips()[it]
                }
            }
        } catch (e: JSONException) {
            // A malformed settings string makes JSONObject throw JSONException; the error is
            // logged and the full default list is returned below.
            Logger2.error("CourseAssistantTips", "JSONException")
        }
        // Also reached when the settings object has no assistant_tips array.
        return DefaultTips.getDefaultTips()
    }
}
