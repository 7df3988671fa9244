/*
 * Implements IBlackListDeviceSettings over a storage object handed in at construction.
 * getSettingsString passes the key to mExposedManager.a, then reads the value from storage, or
 * returns an empty string. updateSettings uses the data it is given; when given null, it takes one
 * of three paths chosen through localSettings, under a key joining the setting name and the
 * interface name, and may load replacement data on the way. If data and storage both exist
 * afterwards, the key's string is copied from the data's JSON into storage, and the data's c is
 * passed to localSettings.b under the joined key.
 */
package com.tt.xs.gameimpl.settings

import com.bytedance.news.common.settings.a.f
import com.bytedance.news.common.settings.api.e
import com.bytedance.news.common.settings.api.h
import com.bytedance.services.apm.api.IEnsure
import com.google.gson.Gson
import java.util.concurrent.ConcurrentHashMap

class `IBlackListDeviceSettings$$Impl` : IBlackListDeviceSettings {
    /**
     * Nullable. When it is null, getSettingsString returns an empty string and updateSettings
     * skips its copy step.
     */
    private var mStorage: h? = null

    private val mStickySettings: ConcurrentHashMap<String, Any?> = ConcurrentHashMap<String, Any?>()
    private val mTransientSettings: ConcurrentHashMap<String, Any?> = ConcurrentHashMap<String, Any?>()
    private val mCachedSettings: ConcurrentHashMap<String, Any?> = ConcurrentHashMap<String, Any?>()
    private var iEnsure: IEnsure? = com.bytedance.news.common.service.manager.d.a(IEnsure::class.java)

    constructor(mSettingsStorage: h?) {
        this.mStorage = mSettingsStorage
    }

    private val mInstanceCreator: com.bytedance.news.common.settings.a.c = object : com.bytedance.news.common.settings.a.c() {
        override fun <T> a(cls: Class<T>): T? {
            return null
        }
    }

    private val mExposedManager: com.bytedance.news.common.settings.api.b.a_2 =
        com.bytedance.news.common.settings.api.b.a_2.a(com.bytedance.news.common.settings.a.a_2.b())

    override fun getSettingsString(): String {
        // Called on every read, before storage is consulted.
        mExposedManager.a("cpa_mingame_black_device_list")
        val settingsStorage = mStorage
        // The value comes from storage.a only when storage exists and its c answers true for the
        // key; otherwise the fallback is an empty string, where the DID implementation uses "[]".
        return if (settingsStorage != null && settingsStorage.c("cpa_mingame_black_device_list")) settingsStorage.a("cpa_mingame_black_device_list") else ""
    }

    override fun updateSettings(settingsData: e?) {
        // Reassignable so the branches below can load replacement data when the caller passed
        // none.
        var settingsData = settingsData
        val localSettings = f.a(com.bytedance.news.common.settings.a.a_2.b())
        // Only a null argument triggers any of the three loading paths; data passed in goes
        // straight to the copy step.
        if (settingsData == null) {
            // A stored hash other than this one means the cached settings have to be read again
            if (localSettings.c("cpa_mingame_black_device_list_com.tt.xs.gameimpl.settings.IBlackListDeviceSettings") != 2121243521) {
                // The replacement from d.a(...).a("") is nullable, which is why the let blocks
                // below check it.
                settingsData = com.bytedance.news.common.settings.a.d.a(com.bytedance.news.common.settings.a.a_2.b()).a("")
                try {
                    // With mExposedManager.b set, localSettings.a is called with the constant only
                    // once data was obtained; with b unset it is called regardless.
                    if (mExposedManager.b) {
                        settingsData?.let {
                            localSettings.a("cpa_mingame_black_device_list_com.tt.xs.gameimpl.settings.IBlackListDeviceSettings", 2121243521)
                        }
                    } else {
                        localSettings.a("cpa_mingame_black_device_list_com.tt.xs.gameimpl.settings.IBlackListDeviceSettings", 2121243521)
                    }
                } catch (throwable: Throwable) {
                    // Even after a throwable the same call is made if data was obtained, and the
                    // error goes to iEnsure instead of propagating.
                    settingsData?.let {
                        localSettings.a("cpa_mingame_black_device_list_com.tt.xs.gameimpl.settings.IBlackListDeviceSettings", 2121243521)
                    }
                    iEnsure?.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error")
                }
            } else if (localSettings.c("cpa_mingame_black_device_list_com.tt.xs.gameimpl.settings.IBlackListDeviceSettings", "")) {
                settingsData = com.bytedance.news.common.settings.a.d.a(com.bytedance.news.common.settings.a.a_2.b()).a("")
            } else {
                try {
                    if (settingsData == null) {
                        // Third path: reload only when mExposedManager.b is set and
                        // localSettings.e answers false for the joined key, then pass that key to
                        // localSettings.d.
                        if (mExposedManager.b && !localSettings.e("cpa_mingame_black_device_list_com.tt.xs.gameimpl.settings.IBlackListDeviceSettings")) {
                            settingsData = com.bytedance.news.common.settings.a.d.a(com.bytedance.news.common.settings.a.a_2.b()).a("")
                            localSettings.d("cpa_mingame_black_device_list_com.tt.xs.gameimpl.settings.IBlackListDeviceSettings")
                        }
                    }
                } catch (throwable: Throwable) {
                    // Any throwable is reported and swallowed, and the update goes on with
                    // whatever settingsData holds at that point.
                    iEnsure?.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error")
                }
            }
        }
        // The copy step needs both data and storage; when storage is null, nothing from the data
        // is written anywhere.
        val settingsStorage = mStorage
        if (settingsData != null && settingsStorage != null) {
            val json = settingsData.a
            // If the JSON lacks the key, storage.a is not called for it, but storage.a() and
            // localSettings.b still run.
            if (json != null && json.has("cpa_mingame_black_device_list")) {
                settingsStorage.a("cpa_mingame_black_device_list", json.optString("cpa_mingame_black_device_list"))
            }
            // Runs whether or not the key was written above, and before the data's c is handed to
            // localSettings.b.
            settingsStorage.a()
            localSettings.b("cpa_mingame_black_device_list_com.tt.xs.gameimpl.settings.IBlackListDeviceSettings", settingsData.c)
        } else if (settingsData != null) {
            val storage = mStorage
        }
    }

    companion object {
        private val GSON: Gson = Gson()
    }
}
