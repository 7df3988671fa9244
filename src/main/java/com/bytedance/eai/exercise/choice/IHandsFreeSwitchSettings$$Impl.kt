/*
 * Implements IHandsFreeSwitchSettings over the storage object given to the constructor, keyed by
 * "cpa_exercise_config". getSettingsString reads that key back, returning an empty string when
 * there is no storage or storage.c returns false for the key. updateSettings takes a settings
 * model, or, when given null, fetches one under conditions kept in storageShareData under a
 * class-specific key. It then passes the config string to storage and records the model's c value
 * under that key. mExposedManager is called on every read, and its b flag steers the null-model
 * path.
 */
package com.bytedance.eai.exercise.choice

import com.bytedance.news.common.settings.api.h
import com.bytedance.services.apm.api.IEnsure
import com.google.gson.Gson
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import java.util.concurrent.ConcurrentHashMap

class `IHandsFreeSwitchSettings$$Impl`: IHandsFreeSwitchSettings {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        private val GSON = Gson()
    }

    private var mStorage: h? = null

    private val mStickySettings: ConcurrentHashMap<String, Any> = ConcurrentHashMap()
    private val mTransientSettings: ConcurrentHashMap<String, Any> = ConcurrentHashMap()
    private val mCachedSettings: ConcurrentHashMap<String, Any> = ConcurrentHashMap()
    /**
     * Returns null for any class requested.
     */
    private val mInstanceCreator: com.bytedance.news.common.settings.a.c = object : com.bytedance.news.common.settings.a.c() {
        override fun <T> a(cls: Class<T>): T? {
            return null
        }
    }

    constructor(storage: h?) {
        mStorage = storage
    }

    private val mExposedManager = com.bytedance.news.common.settings.api.b.a_2.a(com.bytedance.news.common.settings.a.a_2.b())

    override fun getSettingsString(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 8977)
        if (result.isSupported) {
            return result.result as String
        }
        // Runs before the storage check, so it is called even when the method returns "".
        mExposedManager.a("cpa_exercise_config")
        val localStorage = mStorage
        return if (localStorage == null || !localStorage.c("cpa_exercise_config")) "" else localStorage.a("cpa_exercise_config")
    }

    override fun updateSettings(settingsModel: com.bytedance.news.common.settings.api.e?) {
        if (PatchProxy.proxy(arrayOf<Any?>(settingsModel), this, changeQuickRedirect, false, 8976).isSupported) {
            return
        }
        var _settingsModel: com.bytedance.news.common.settings.api.e? = settingsModel
        val storageShareData = com.bytedance.news.common.settings.a.f.a(com.bytedance.news.common.settings.a.a_2.b())
        // A non-null model skips this whole block and goes straight to the write below.
        if (settingsModel == null) {
            // First branch: the value under the class-specific key differs from 1449028318, so a
            // model is fetched with an empty-string argument and that constant is then stored
            // under the key.
            if (1449028318 != storageShareData.c("cpa_exercise_config_com.bytedance.eai.exercise.choice.IHandsFreeSwitchSettings")) {
                _settingsModel = com.bytedance.news.common.settings.a.d.a(com.bytedance.news.common.settings.a.a_2.b()).a("")
                try {
                    // When mExposedManager.b is true, the constant is stored only if a model came
                    // back; otherwise it is stored regardless of the fetch result.
                    if (mExposedManager.b) {
                        if (_settingsModel != null) {
                            storageShareData.a("cpa_exercise_config_com.bytedance.eai.exercise.choice.IHandsFreeSwitchSettings", 1449028318)
                        }
                    } else {
                        storageShareData.a("cpa_exercise_config_com.bytedance.eai.exercise.choice.IHandsFreeSwitchSettings", 1449028318)
                    }
                } catch (e: Throwable) {
                    // A thrown error still stores the constant when a model was obtained, and the
                    // error is reported through iEnsure if that lookup returned a service.
                    if (_settingsModel != null) {
                        storageShareData.a("cpa_exercise_config_com.bytedance.eai.exercise.choice.IHandsFreeSwitchSettings", 1449028318)
                    }
                    iEnsure?.ensureNotReachHere(e, "isUseOneSpForAppSettings error")
                }
            } else if (!storageShareData.c("cpa_exercise_config_com.bytedance.eai.exercise.choice.IHandsFreeSwitchSettings", "")) {
                try {
                    if (_settingsModel == null && mExposedManager.b && !storageShareData.e("cpa_exercise_config_com.bytedance.eai.exercise.choice.IHandsFreeSwitchSettings")) {
                        _settingsModel = com.bytedance.news.common.settings.a.d.a(com.bytedance.news.common.settings.a.a_2.b()).a("")
                        storageShareData.d("cpa_exercise_config_com.bytedance.eai.exercise.choice.IHandsFreeSwitchSettings")
                    }
                } catch (e: Throwable) {
                    iEnsure?.ensureNotReachHere(e, "isUseOneSpForAppSettings error")
                }
            } else {
                // Third branch: the constant matched and c returned true, so a model is fetched
                // unconditionally.
                _settingsModel = com.bytedance.news.common.settings.a.d.a(com.bytedance.news.common.settings.a.a_2.b()).a("")
            }
        }
        // Nothing is written unless both a model and storage are present.
        if (_settingsModel == null || mStorage == null) {
            if (_settingsModel != null) {
                val localStorage = mStorage
            }
            return
        }
        val storage = mStorage!!
        val localSettings = _settingsModel.a
        // The config string is copied only when the model's a field holds that key, yet
        // storage.a() and the share-data write below run either way.
        if (localSettings != null && localSettings.has("cpa_exercise_config")) {
            storage.a("cpa_exercise_config", localSettings.optString("cpa_exercise_config"))
        }
        storage.a()
        storageShareData.b("cpa_exercise_config_com.bytedance.eai.exercise.choice.IHandsFreeSwitchSettings", _settingsModel.c)
    }

    /**
     * Looked up once per instance; both catch blocks call it with ?., so a null lookup only skips
     * the report.
     */
    private val iEnsure = com.bytedance.news.common.service.manager.d.a(IEnsure::class.java)


}
