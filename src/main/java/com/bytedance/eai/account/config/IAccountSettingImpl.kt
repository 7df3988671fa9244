/*
 * Implements IAccountSetting over the storage object passed to the constructor, keyed by
 * sdk_key_accountSDK. Reads return the stored string, or an empty one when storage is missing or
 * lacks the key. When updateSettings is given no e, it may load one through d.a(...).a("")
 * depending on a marker value kept under the per-file key in f. It then copies that key's string
 * from the setting's JSON into storage and records setting.c under the file key.
 */
package com.bytedance.eai.account.config

import com.bytedance.news.common.settings.a.a_2
import com.bytedance.news.common.settings.a.c
import com.bytedance.news.common.settings.a.d
import com.bytedance.news.common.settings.a.f
import com.bytedance.news.common.settings.api.e
import com.bytedance.news.common.settings.api.h
import com.bytedance.services.apm.api.IEnsure
import com.google.gson.Gson
import java.util.concurrent.ConcurrentHashMap

class `IAccountSetting$$Impl`(value: h) : IAccountSetting {

    companion object {
        private val GSON = Gson()
        private const val SETTINGS_KEY_ACCOUNT_SETTING = "sdk_key_accountSDK"
        private const val SETTINGS_SP_FILE_KEY_ACCOUNT_SETTING =
            "account_setting_com.bytedance.eai.account.config.IAccountSetting"
    }

    /**
     * Set once in init from the constructor argument.
     */
    private var mStorage: h? = null

    private val mStickySettings = ConcurrentHashMap<String, Any>()
    private val mTransientSettings = ConcurrentHashMap<String, Any>()
    private val mCachedSettings = ConcurrentHashMap<String, Any>()
    private val mInstanceCreator = object : c() {
        override fun <T : Any?> a(clazz: Class<T>): T? {
            return null
        }
    }
    private val mExposedManager: com.bytedance.news.common.settings.api.b.a_2 =
        com.bytedance.news.common.settings.api.b.a_2.a(a_2.b())
    private var iEnsure: IEnsure? = null

    init {
        this.iEnsure = com.bytedance.news.common.service.manager.d.a(IEnsure::class.java)
        this.mStorage = value
    }

    override fun getSettingsString(): String {
        // Called on every read, before storage is consulted.
        mExposedManager.a(SETTINGS_KEY_ACCOUNT_SETTING)
        val storage = mStorage
        // Returns storage.a(key) only when storage.c(key) is true; otherwise, or with no storage,
        // the result is an empty string.
        return if (storage != null && storage.c(SETTINGS_KEY_ACCOUNT_SETTING)) storage.a(
            SETTINGS_KEY_ACCOUNT_SETTING
        ) else ""
    }

    override fun updateSettings(eSettings: e?) {
        var setting: e? = eSettings
        val pair: f = f.a(a_2.b())
        if (setting == null) {
            // True only when the int read by pair.c for the file key equals the marker value
            // written below.
            val hasOneSpFs =
                -1516259502 ==
                        pair.c(SETTINGS_SP_FILE_KEY_ACCOUNT_SETTING)
            if (!hasOneSpFs) {
                // Marker not yet recorded: load a setting, then record the marker.
                setting = d.a(a_2.b()).a("")
                try {
                    // When mExposedManager.b is true, the marker is written only if a setting came
                    // back; when it is false, the marker is written regardless.
                    val isUseOneSpForAppSettings = mExposedManager.b
                    if (isUseOneSpForAppSettings) {
                        if (setting != null) {
                            pair.a(SETTINGS_SP_FILE_KEY_ACCOUNT_SETTING, -1516259502)
                        }
                    } else {
                        pair.a(SETTINGS_SP_FILE_KEY_ACCOUNT_SETTING, -1516259502)
                    }
                } catch (throwable: Throwable) {
                    // If reading the flag throws, the marker is still written when a setting was
                    // loaded, and the error goes to iEnsure.
                    if (setting != null) {
                        pair.a(SETTINGS_SP_FILE_KEY_ACCOUNT_SETTING, -1516259502)
                    }
                    iEnsure?.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error")
                }
            } else {
                val hasBackUp =
                    pair.c(SETTINGS_SP_FILE_KEY_ACCOUNT_SETTING, "")
                // Marker present: reload when pair.c(fileKey, "") is true. Otherwise reload only
                // when the flag is set and pair.e(fileKey) is false, then call pair.d(fileKey).
                if (hasBackUp) {
                    setting = d.a(a_2.b()).a("")
                } else {
                    try {
                        val isUseOneSpForAppSettings = mExposedManager.b
                        if (setting == null && isUseOneSpForAppSettings && !pair.e(
                                SETTINGS_SP_FILE_KEY_ACCOUNT_SETTING
                            )
                        ) {
                            setting = d.a(a_2.b()).a("")
                            pair.d(SETTINGS_SP_FILE_KEY_ACCOUNT_SETTING)
                        }
                    } catch (t: Throwable) {
                        iEnsure?.ensureNotReachHere(t, "isUseOneSpForAppSettings error")
                    }
                }
            }
        }
        val storage = this.mStorage
        // Nothing is written without both a setting and storage; a setting passed in skips all the
        // marker logic above.
        if ( setting != null && null != storage) {
            val json = setting.a
            // Only the account key's string is copied; if setting.a lacks it, storage.a() and the
            // pair.b record still run.
            if (null != json && json.has(SETTINGS_KEY_ACCOUNT_SETTING)) {
                storage.a(SETTINGS_KEY_ACCOUNT_SETTING, json.optString(SETTINGS_KEY_ACCOUNT_SETTING))
            }
            storage.a()
            pair.b(SETTINGS_SP_FILE_KEY_ACCOUNT_SETTING, setting.c)
        } else if (setting != null) {

        }
    }
}
