/*
 * Implements IBlackListDidByGameIdSettings over a storage object handed in at construction,
 * following the same steps as the device blacklist implementation. getSettingsString passes the
 * key to mExposedManager.a, then reads the value from storage or falls back to "[]".
 * updateSettings uses the data it is given; when given null, it picks one of three loading paths
 * through localSettings, keyed by the setting name joined with the interface name. A guard clause
 * then returns early unless both data and storage exist. Otherwise the key's string is copied from
 * the data's JSON into storage, storage.a() runs, and the data's c is passed to localSettings.b.
 */
package com.tt.xs.gameimpl.settings

import com.bytedance.news.common.settings.a.f
import com.bytedance.news.common.settings.api.e
import com.bytedance.news.common.settings.api.h
import com.bytedance.services.apm.api.IEnsure
import com.google.gson.Gson
import java.util.concurrent.ConcurrentHashMap

class `IBlackListDidByGameIdSettings$$Impl` : IBlackListDidByGameIdSettings {
    /**
     * Nullable. When it is null, getSettingsString returns "[]" and updateSettings returns before
     * writing.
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
        // Called on every read, even when storage turns out to be null.
        mExposedManager.a("cpa_minigame_blacklist_did_by_game_id")
        val settingsStorage = mStorage
        // The fallback is "[]" rather than an empty string, so a missing value reads as an empty
        // JSON array, and Gson turns that into an empty list.
        return if (settingsStorage != null && settingsStorage.c("cpa_minigame_blacklist_did_by_game_id")) settingsStorage.a("cpa_minigame_blacklist_did_by_game_id") else "[]"
    }

    override fun updateSettings(settingsData: e?) {
        // Reassignable so the branches below can load replacement data when the caller passed
        // none.
        var settingsData = settingsData
        val localSettings = f.a(com.bytedance.news.common.settings.a.a_2.b())
        if (settingsData == null) {
            // A stored hash other than this one means the cached settings have to be read again
            if (localSettings.c(
                    "cpa_minigame_blacklist_did_by_game_id_com.tt.xs.gameimpl.settings.IBlackListDidByGameIdSettings"
                ) != -452581747
            ) {
                // First path: the replacement from d.a(...).a("") may be null, which is why the
                // let blocks check it before calling localSettings.a.
                settingsData = com.bytedance.news.common.settings.a.d.a(com.bytedance.news.common.settings.a.a_2.b()).a("")
                try {
                    // With mExposedManager.b set, localSettings.a gets the constant only once data
                    // was obtained; with b unset it gets it regardless.
                    if (mExposedManager.b) {
                        settingsData?.let {
                            localSettings.a(
                                "cpa_minigame_blacklist_did_by_game_id_com.tt.xs.gameimpl.settings.IBlackListDidByGameIdSettings",
                                -452581747
                            )
                        }
                    } else {
                        localSettings.a(
                            "cpa_minigame_blacklist_did_by_game_id_com.tt.xs.gameimpl.settings.IBlackListDidByGameIdSettings",
                            -452581747
                        )
                    }
                } catch (throwable: Throwable) {
                    // After a throwable the same call is still made if data was obtained, and the
                    // error goes to iEnsure instead of propagating.
                    settingsData?.let {
                        localSettings.a(
                            "cpa_minigame_blacklist_did_by_game_id_com.tt.xs.gameimpl.settings.IBlackListDidByGameIdSettings",
                            -452581747
                        )
                    }
                    iEnsure?.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error")
                }
            } else if (localSettings.c(
                    "cpa_minigame_blacklist_did_by_game_id_com.tt.xs.gameimpl.settings.IBlackListDidByGameIdSettings",
                    ""
                )
            ) {
                // Second path: when localSettings.c, given the joined key and an empty string,
                // answers true, data is reloaded and localSettings receives no further calls.
                settingsData = com.bytedance.news.common.settings.a.d.a(com.bytedance.news.common.settings.a.a_2.b()).a("")
            } else {
                try {
                    if (settingsData == null) {
                        // Third path: reload only when mExposedManager.b is set and
                        // localSettings.e answers false for the joined key, then pass that key to
                        // localSettings.d.
                        if (mExposedManager.b && !localSettings.e("cpa_minigame_blacklist_did_by_game_id_com.tt.xs.gameimpl.settings.IBlackListDidByGameIdSettings")) {
                            settingsData = com.bytedance.news.common.settings.a.d.a(com.bytedance.news.common.settings.a.a_2.b()).a("")
                            localSettings.d("cpa_minigame_blacklist_did_by_game_id_com.tt.xs.gameimpl.settings.IBlackListDidByGameIdSettings")
                        }
                    }
                } catch (throwable: Throwable) {
                    // Any throwable is reported and swallowed, and the update continues with
                    // whatever settingsData holds by then.
                    iEnsure?.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error")
                }
            }
        }

        val settingsStorage = mStorage
        // Guard clause: with no data or no storage, the method returns before storage.a() or
        // localSettings.b are reached.
        if (settingsData == null || settingsStorage == null) {
            if (settingsData != null) {
                val storage = mStorage
            }
            return
        }

        val json = settingsData.a
        // If the JSON lacks the key, storage.a is not called for it, but the two calls below still
        // run.
        if (json != null && json.has("cpa_minigame_blacklist_did_by_game_id")) {
            settingsStorage.a("cpa_minigame_blacklist_did_by_game_id", json.optString("cpa_minigame_blacklist_did_by_game_id"))
        }
        // Runs whether or not the key was written, and before the data's c is handed to
        // localSettings.b.
        settingsStorage.a()
        localSettings.b("cpa_minigame_blacklist_did_by_game_id_com.tt.xs.gameimpl.settings.IBlackListDidByGameIdSettings", settingsData.c)
    }

    companion object {
        private val GSON: Gson = Gson()
    }
}
