/*
 * Backs IAppNormalSettings with one string that an injected storage keeps under the key
 * cpa_normal_config. getSettingsString reads that string back, or gives "{}" when it is not
 * available. updateSettings takes a settings payload, or loads one itself when passed null, and
 * copies the payload's cpa_normal_config entry into storage. The choice of whether to load is
 * driven by an int marker that local settings keep under a combined key. Both methods first offer
 * the call to PatchProxy and stop there if it is handled.
 */
package com.bytedance.eai.settings

import com.bytedance.services.apm.api.IEnsure
import com.google.gson.Gson
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

import java.util.concurrent.ConcurrentHashMap

import org.json.JSONObject

open class `IAppNormalSettings$$Impl`(private var mStorage: com.bytedance.news.common.settings.api.h?) : IAppNormalSettings {

    private val mStickySettings: ConcurrentHashMap<String, Any> = ConcurrentHashMap()

    private val mTransientSettings: ConcurrentHashMap<String, Any> = ConcurrentHashMap()

    private val mCachedSettings: ConcurrentHashMap<String, Any> = ConcurrentHashMap()

    private val mInstanceCreator: com.bytedance.news.common.settings.a.c = object : com.bytedance.news.common.settings.a.c() {
        override fun <T> a(type: Class<T>): T? {
            return null
        }
    }

    private lateinit var mExposedManager: com.bytedance.news.common.settings.api.b.a_2

    private var iEnsure: IEnsure? = null

    init {
        mExposedManager = com.bytedance.news.common.settings.api.b.a_2.a(com.bytedance.news.common.settings.a.a_2.b())
        iEnsure = com.bytedance.news.common.service.manager.d.a(IEnsure::class.java)
    }

    override fun getSettingsString(): String? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 10214)
        if (result.isSupported) {
            return result.result as String?
        }
        // The exposure manager is told about the key on every read, before storage is checked and
        // even when storage is null.
        mExposedManager.a("cpa_normal_config")
        val storage = mStorage
        // Both a non-null storage and a true c(key) are needed; otherwise, for example when the
        // class was built with null storage, callers get the literal "{}" text.
        return if (storage != null && storage.c("cpa_normal_config")) storage.a("cpa_normal_config") else "{}"
    }

    override fun updateSettings(settings: com.bytedance.news.common.settings.api.e?) {
        if (PatchProxy.proxy(arrayOf<Any?>(settings), this, changeQuickRedirect, false, 10213).isSupported) {
            return
        }
        val localSettings = com.bytedance.news.common.settings.a.f.a(com.bytedance.news.common.settings.a.a_2.b())
        var settingsData = settings
        // A caller-supplied payload skips this block; only a null argument can lead to loading one
        // through d.a(...).a("").
        if (settingsData == null) {
            // The combined key is the settings key, an underscore and the interface name. This
            // branch runs when localSettings.c on it differs from 872399407, the same constant
            // localSettings.a records below.
            if (872399407 != localSettings.c("cpa_normal_config_com.bytedance.eai.settings.IAppNormalSettings")) {
                settingsData = com.bytedance.news.common.settings.a.d.a(com.bytedance.news.common.settings.a.a_2.b()).a("")
                try {
                    // When b is true, the constant is recorded only if the load produced data;
                    // when b is false, it is recorded even after a null load.
                    if (mExposedManager.b) {
                        if (settingsData != null) {
                            localSettings.a("cpa_normal_config_com.bytedance.eai.settings.IAppNormalSettings", 872399407)
                        }
                    } else {
                        localSettings.a("cpa_normal_config_com.bytedance.eai.settings.IAppNormalSettings", 872399407)
                    }
                } catch (throwable: Throwable) {
                    if (settingsData != null) {
                        localSettings.a("cpa_normal_config_com.bytedance.eai.settings.IAppNormalSettings", 872399407)
                    }
                    iEnsure?.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error")
                }
            } else if (localSettings.c("cpa_normal_config_com.bytedance.eai.settings.IAppNormalSettings", "")) {
                settingsData = com.bytedance.news.common.settings.a.d.a(com.bytedance.news.common.settings.a.a_2.b()).a("")
            } else {
                try {
                    // Loads only when b is set and e(key) is false, then calls d on the same
                    // combined key.
                    if (settingsData == null && mExposedManager.b && !localSettings.e("cpa_normal_config_com.bytedance.eai.settings.IAppNormalSettings")) {
                        settingsData = com.bytedance.news.common.settings.a.d.a(com.bytedance.news.common.settings.a.a_2.b()).a("")
                        localSettings.d("cpa_normal_config_com.bytedance.eai.settings.IAppNormalSettings")
                    }
                } catch (throwable: Throwable) {
                    iEnsure?.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error")
                }
            }
        }
        // Both a payload and storage are required; with null storage, neither storage nor
        // localSettings.b is touched.
        if (settingsData != null && mStorage != null) {
            val jsonObject: JSONObject? = settingsData.a
            // optString keeps any value as text, so {"cpa_normal_config": {"a":1}} is stored as
            // the string {"a":1}. A payload without the key writes nothing, yet a() and b still
            // run.
            if (jsonObject != null && jsonObject.has("cpa_normal_config")) {
                mStorage?.a("cpa_normal_config", jsonObject.optString("cpa_normal_config"))
            }
            mStorage?.a()
            localSettings.b("cpa_normal_config_com.bytedance.eai.settings.IAppNormalSettings", settingsData.c)
        } else if (settingsData != null) {
            val storage = mStorage
        }
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        private val GSON = Gson()
    }
}
