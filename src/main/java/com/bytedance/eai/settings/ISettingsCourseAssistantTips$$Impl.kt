/*
 * Implements ISettingsCourseAssistantTips for the key "cpa_course_assistant_tips", reading and
 * writing that key's string through the injected mStorage. getSettingsString returns the stored
 * string or "{}". When updateSettings is called with no data, it may obtain data through
 * d.a(...).a(""), depending on an int marker and flags kept in settingsStore under the key joined
 * with the interface name. It then copies the key's value from the data's JSON into mStorage.
 */
package com.bytedance.eai.settings

import com.bytedance.news.common.settings.a.c
import com.bytedance.news.common.settings.a.d
import com.bytedance.news.common.settings.a.f
import com.bytedance.news.common.settings.api.e
import com.bytedance.news.common.settings.api.h
import com.bytedance.services.apm.api.IEnsure
import com.google.gson.Gson
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

import java.util.concurrent.ConcurrentHashMap

/**
 * mStorage may be null; getSettingsString then returns "{}" and updateSettings writes nothing.
 */
class `ISettingsCourseAssistantTips$$Impl`(private val mStorage: h?): ISettingsCourseAssistantTips {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        private val GSON = Gson()
    }

    private val mStickySettings = ConcurrentHashMap<String?, Any?>()
    private val mTransientSettings = ConcurrentHashMap<String?, Any?>()
    private val mCachedSettings = ConcurrentHashMap<String?, Any?>()
    private val mInstanceCreator: c = object : c() {
        override fun <T> a(clazz: Class<T>): T? {
            return null
        }
    }
    /**
     * Its a(key) runs on every getSettingsString call, and its flag b chooses branches in
     * updateSettings.
     */
    private val mExposedManager = com.bytedance.news.common.settings.api.b.a_2.a(com.bytedance.news.common.settings.a.a_2.b())
    private val iEnsure: IEnsure? = com.bytedance.news.common.service.manager.d.a(IEnsure::class.java)

    /**
     * Returns the stored value only when mStorage is present and c(key) returns true. Otherwise
     * "{}" gives SettingsBase.getSettingsJson an empty object, which makes getTips return the
     * defaults.
     */
    override fun getSettingsString(): String? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 15814)
        if (result.isSupported) {
            return result.result as String?
        }
        // Called before the storage check, so it runs even when "{}" is returned.
        mExposedManager.a("cpa_course_assistant_tips")
        if (mStorage?.c("cpa_course_assistant_tips") == true) {
            return mStorage.a("cpa_course_assistant_tips")
        }
        return "{}"
    }

    override fun updateSettings(settingsData: e?) {
        if (PatchProxy.proxy(arrayOf<Any?>(settingsData), this, changeQuickRedirect, false, 15813).isSupported) {
            return
        }
        // Shadows the parameter so the branches below can fill in data when none was passed.
        var settingsData = settingsData
        val settingsStore: f = f.a(com.bytedance.news.common.settings.a.a_2.b())
        // A non-null argument goes straight to the write step below.
        if (settingsData == null) {
            // There are three cases on the int stored under the joined key. If it differs from
            // -530955214, data is obtained and the constant is recorded. If it matches and c(key,
            // "") is true, data is obtained again without recording. Otherwise data is obtained
            // only while b is set and e(key) is false, followed by d(key).
            if (-530955214 != settingsStore.c("cpa_course_assistant_tips_com.bytedance.eai.settings.ISettingsCourseAssistantTips")) {
                settingsData = d.a(com.bytedance.news.common.settings.a.a_2.b()).a("")
                try {
                    // With b set, the constant is recorded only when data came back; with b clear,
                    // it is recorded even when none did.
                    if (mExposedManager.b) {
                        if (settingsData != null) {
                            settingsStore.a("cpa_course_assistant_tips_com.bytedance.eai.settings.ISettingsCourseAssistantTips", -530955214)
                        }
                    } else {
                        settingsStore.a("cpa_course_assistant_tips_com.bytedance.eai.settings.ISettingsCourseAssistantTips", -530955214)
                    }
                } catch (throwable: Throwable) {
                    // A failure in the marker calls above still records the constant when data was
                    // obtained, and it is reported through iEnsure when that service is available.
                    if (settingsData != null) {
                        settingsStore.a("cpa_course_assistant_tips_com.bytedance.eai.settings.ISettingsCourseAssistantTips", -530955214)
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(
                            throwable,
                            "isUseOneSpForAppSettings error"
                        )
                    }
                }
            } else if (settingsStore.c("cpa_course_assistant_tips_com.bytedance.eai.settings.ISettingsCourseAssistantTips", "")) {
                settingsData = d.a(com.bytedance.news.common.settings.a.a_2.b()).a("")
            } else {
                try {
                    if (settingsData == null && mExposedManager.b
                        && !settingsStore.e("cpa_course_assistant_tips_com.bytedance.eai.settings.ISettingsCourseAssistantTips")
                    ) {
                        settingsData = d.a(com.bytedance.news.common.settings.a.a_2.b()).a("")
                        settingsStore.d("cpa_course_assistant_tips_com.bytedance.eai.settings.ISettingsCourseAssistantTips")
                    }
                } catch (throwable: Throwable) {
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(
                            throwable,
                            "isUseOneSpForAppSettings error"
                        )
                    }
                }
            }
        }
        // Writes only when both data and storage exist. The key's value is copied only if the
        // inner JSON contains the key, so data without it writes no value; mStorage.a() and the
        // settingsStore.b record of settingsData.c still run.
        if (settingsData != null && mStorage != null) {
            val innerJSON = settingsData.a
            if (innerJSON != null && innerJSON.has("cpa_course_assistant_tips")) {
                mStorage.a(
                    "cpa_course_assistant_tips",
                    innerJSON.optString("cpa_course_assistant_tips")
                )
            }
            mStorage.a()
            settingsStore.b("cpa_course_assistant_tips_com.bytedance.eai.settings.ISettingsCourseAssistantTips", settingsData.c)
        } else if (settingsData != null) {
            val storage = mStorage
        }
    }


}
