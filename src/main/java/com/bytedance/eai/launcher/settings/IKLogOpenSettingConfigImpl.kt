/*
 * Keeps the cpa_klog_open_config string in mStorage and serves it back, falling back to "{}".
 * getSettingsString first notifies mExposedManager of the key and then reads storage.
 * updateSettings either takes the settings it is given or, when given null, decides from
 * cSettingsManager's records under the long config key whether to load settings itself. Any
 * settings it ends up with are copied into storage key by key, then storage.a() runs and
 * newSettings.c is recorded under the config key.
 */
package com.bytedance.eai.launcher.settings

import com.bytedance.news.common.settings.a.c
import com.bytedance.news.common.settings.a.d
import com.bytedance.news.common.settings.a.f
import com.bytedance.news.common.settings.api.b.a_2
import com.bytedance.news.common.settings.api.e
import com.bytedance.news.common.settings.api.h
import com.bytedance.services.apm.api.IEnsure
import com.google.gson.Gson
import java.util.concurrent.ConcurrentHashMap

class `IKLogOpenSettingConfig$$Impl`(private var mStorage: h?) : IKLogOpenSettingConfig {
    private val mStickySettings: ConcurrentHashMap<String, Any> = ConcurrentHashMap()
    private val mTransientSettings: ConcurrentHashMap<String, Any> = ConcurrentHashMap()
    private val mCachedSettings: ConcurrentHashMap<String, Any> = ConcurrentHashMap()
    private val mInstanceCreator = object : c() {
        override fun <T> a(clazz: Class<T>): T? {
            return null
        }
    }
    private val mExposedManager = a_2.a(com.bytedance.news.common.settings.a.a_2.b())
    private var iEnsure: IEnsure? = null;

    companion object {
        private val GSON = Gson()
    }

    init {
        // iEnsure is looked up once at construction; every use is null-safe, so errors simply go
        // unreported when the lookup yields null.
        iEnsure = com.bytedance.news.common.service.manager.d.a(IEnsure::class.java)
    }

    /**
     * Returns the stored value only when mStorage exists and its c check passes for the key;
     * otherwise it returns the literal "{}".
     */
    override fun getSettingsString(): String? {
        mExposedManager.a("cpa_klog_open_config")
        return if (mStorage != null && mStorage!!.c("cpa_klog_open_config")) mStorage!!.a("cpa_klog_open_config")  else "{}"
    }


    override fun updateSettings(e: e?) {
        var cSettingsManager = f.a(com.bytedance.news.common.settings.a.a_2.b())
        var newSettings: e? = e
        // A fixed value compared with what cSettingsManager.c holds for the config key; on a
        // mismatch settings are loaded and this value is written back under the key.
        var result = -880589348

        // Only a null argument makes the method choose its own source; a non-null argument skips
        // straight to the copy step.
        if (newSettings == null) {
            if (result != cSettingsManager.c("klog_settings_com.bytedance.eai.launcher.settings.IKLogOpenSettingConfig")) {
                newSettings = d.a(com.bytedance.news.common.settings.a.a_2.b()).a("")

                try {
                    // With mExposedManager.b set, the value is written only if loading produced
                    // settings; otherwise it is written unconditionally.
                    if (mExposedManager.b) {
                        if (null != newSettings) {
                            cSettingsManager.a("klog_settings_com.bytedance.eai.launcher.settings.IKLogOpenSettingConfig", result)
                        }
                    } else {
                        cSettingsManager.a("klog_settings_com.bytedance.eai.launcher.settings.IKLogOpenSettingConfig", result)
                    }
                } catch (e: Throwable) {
                    if (null != newSettings) {
                        cSettingsManager.a("klog_settings_com.bytedance.eai.launcher.settings.IKLogOpenSettingConfig", result)
                    }
                    iEnsure?.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                }
            } else if (cSettingsManager.c("klog_settings_com.bytedance.eai.launcher.settings.IKLogOpenSettingConfig", "")) {
                newSettings = d.a(com.bytedance.news.common.settings.a.a_2.b()).a("")
            } else {
                // Last branch: when mExposedManager.b is set and e returns false for the key,
                // settings are loaded and d is called with the key.
                try {
                    if (newSettings == null && mExposedManager.b) {
                        if (!cSettingsManager.e("klog_settings_com.bytedance.eai.launcher.settings.IKLogOpenSettingConfig")) {
                            newSettings = d.a(com.bytedance.news.common.settings.a.a_2.b()).a("")
                            cSettingsManager.d("klog_settings_com.bytedance.eai.launcher.settings.IKLogOpenSettingConfig")
                        }
                    }
                } catch (e: Throwable) {
                    iEnsure?.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                }

            }
        }

        // A local copy lets the null check smart-cast, since mStorage is a var.
        val storage = mStorage

        if (null != newSettings && storage != null) {
            val settingsJSONObj = newSettings.a

            if (settingsJSONObj != null) {
                // The key is overwritten only when present, so a payload without it leaves the
                // earlier stored string unchanged.
                if (settingsJSONObj.has("cpa_klog_open_config")) {
                    storage.a("cpa_klog_open_config", settingsJSONObj.optString("cpa_klog_open_config"))
                }
            }

            // storage.a() runs after all writes, and the record under the config key is updated
            // only when both settings and storage exist.
            storage.a()
            cSettingsManager.b("klog_settings_com.bytedance.eai.launcher.settings.IKLogOpenSettingConfig", newSettings.c)
        }
    }
}
