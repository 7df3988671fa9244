/*
 * Backs IFragmentedLearnSettings with one string that an injected storage keeps under the key
 * cpa_fragmented_learn_config. getSettingsString returns that string, or "{}" when storage is null
 * or has no entry. updateSettings accepts a payload, or loads one itself when given null, and
 * copies the payload's cpa_fragmented_learn_config entry into storage. Whether it loads depends on
 * an int marker that local settings hold under the settings key joined with the interface name.
 * Every method defers to PatchProxy first and returns at once if a patch handles it.
 */
package com.bytedance.eai.settings

import com.bytedance.services.apm.api.IEnsure
import com.google.gson.Gson
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

import java.util.concurrent.ConcurrentHashMap

import org.json.JSONObject

open class `IFragmentedLearnSettings$$Impl`(private var mStorage: com.bytedance.news.common.settings.api.h?) : IFragmentedLearnSettings {

    private val mStickySettings: ConcurrentHashMap<String, Any> = ConcurrentHashMap()

    private val mTransientSettings: ConcurrentHashMap<String, Any> = ConcurrentHashMap()

    private val mCachedSettings: ConcurrentHashMap<String, Any> = ConcurrentHashMap()

    private val mInstanceCreator: com.bytedance.news.common.settings.a.c = object : com.bytedance.news.common.settings.a.c() {
        override fun <T> a(type: Class<T>): T? {
            return null
        }
    }

    /**
     * Assigned once in init, so both methods can call it without a lateinit failure.
     */
    private lateinit var mExposedManager: com.bytedance.news.common.settings.api.b.a_2

    /**
     * Found through the service manager at construction and may be null, in which case the ?.
     * reports below do nothing.
     */
    private var iEnsure: IEnsure? = null

    init {
        mExposedManager = com.bytedance.news.common.settings.api.b.a_2.a(com.bytedance.news.common.settings.a.a_2.b())
        iEnsure = com.bytedance.news.common.service.manager.d.a(IEnsure::class.java)
    }

    override fun getSettingsString(): String? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 10216)
        if (result.isSupported) {
            return result.result as String?
        }
        // Reported to the exposure manager on each read, whether or not a stored value exists.
        mExposedManager.a("cpa_fragmented_learn_config")
        val storage = mStorage
        // Example: with storage passed as null, or c returning false for the key, callers receive
        // "{}" instead of reading storage.
        return if (storage != null && storage.c("cpa_fragmented_learn_config")) storage.a("cpa_fragmented_learn_config") else "{}"
    }

    override fun updateSettings(settings: com.bytedance.news.common.settings.api.e?) {
        if (PatchProxy.proxy(arrayOf<Any?>(settings), this, changeQuickRedirect, false, 10215).isSupported) {
            return
        }
        val localSettings = com.bytedance.news.common.settings.a.f.a(com.bytedance.news.common.settings.a.a_2.b())
        var settingsData = settings
        // Only a null argument reaches the loading logic; a non-null payload goes straight to the
        // storage copy below.
        if (settingsData == null) {
            // First path: localSettings.c for the combined key is anything other than -1180781758.
            // A payload is loaded, and that constant is then recorded under the same key.
            if (-1180781758 != localSettings.c("cpa_fragmented_learn_config_com.bytedance.eai.settings.IFragmentedLearnSettings")) {
                settingsData = com.bytedance.news.common.settings.a.d.a(com.bytedance.news.common.settings.a.a_2.b()).a("")
                try {
                    // With b true, the constant is recorded only when the load returned data. With
                    // b false, it is recorded unconditionally, even after a null load.
                    if (mExposedManager.b) {
                        if (settingsData != null) {
                            localSettings.a(
                                "cpa_fragmented_learn_config_com.bytedance.eai.settings.IFragmentedLearnSettings",
                                -1180781758
                            )
                        }
                    } else {
                        localSettings.a("cpa_fragmented_learn_config_com.bytedance.eai.settings.IFragmentedLearnSettings", -1180781758)
                    }
                } catch (throwable: Throwable) {
                    // Errors are caught here: non-null data still gets the constant recorded, and
                    // the throwable is reported through IEnsure instead of leaving updateSettings.
                    if (settingsData != null) {
                        localSettings.a(
                            "cpa_fragmented_learn_config_com.bytedance.eai.settings.IFragmentedLearnSettings",
                            -1180781758
                        )
                    }
                    iEnsure?.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error")
                }
            } else if (localSettings.c("cpa_fragmented_learn_config_com.bytedance.eai.settings.IFragmentedLearnSettings", "")) {
                settingsData = com.bytedance.news.common.settings.a.d.a(com.bytedance.news.common.settings.a.a_2.b()).a("")
            } else {
                try {
                    // Third path: a load happens only when b is set and e(key) is false, and d is
                    // then called for the combined key.
                    if (settingsData == null && mExposedManager.b && !localSettings.e("cpa_fragmented_learn_config_com.bytedance.eai.settings.IFragmentedLearnSettings")) {
                        settingsData = com.bytedance.news.common.settings.a.d.a(com.bytedance.news.common.settings.a.a_2.b()).a("")
                        localSettings.d("cpa_fragmented_learn_config_com.bytedance.eai.settings.IFragmentedLearnSettings")
                    }
                } catch (throwable: Throwable) {
                    iEnsure?.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error")
                }
            }
        }
        // Storage must exist as well as a payload; otherwise neither the storage write, a(), nor
        // localSettings.b runs.
        if (settingsData != null && mStorage != null) {
            val jsonObject: JSONObject? = settingsData.a
            // optString turns any value into text, so a nested object is stored as its JSON
            // string. A payload lacking the key skips only this write.
            if (jsonObject != null && jsonObject.has("cpa_fragmented_learn_config")) {
                mStorage?.a("cpa_fragmented_learn_config", jsonObject.optString("cpa_fragmented_learn_config"))
            }
            mStorage?.a()
            // Records the payload's c value under the combined key, after storage.a() has run.
            localSettings.b("cpa_fragmented_learn_config_com.bytedance.eai.settings.IFragmentedLearnSettings", settingsData.c)
        } else if (settingsData != null) {
            val storage = mStorage
        }
    }

    companion object {

        /**
         * Read by every PatchProxy.proxy call in this class; while it is null, no method is
         * redirected.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        private val GSON = Gson()
    }
}
