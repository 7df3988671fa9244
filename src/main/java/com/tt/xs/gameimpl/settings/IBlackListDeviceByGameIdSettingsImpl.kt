package com.tt.xs.gameimpl.settings

import com.bytedance.news.common.service.manager.UpdateServiceLocator
import com.bytedance.services.apm.api.IEnsure
import com.google.gson.Gson

import java.util.concurrent.ConcurrentHashMap

import org.json.JSONObject

class `IBlackListDeviceByGameIdSettings$$Impl`(private var mStorage: ExerciseState?): IBlackListDeviceByGameIdSettings {

    private val mStickySettings = ConcurrentHashMap<String, Any>()

    private val mTransientSettings = ConcurrentHashMap<String, Any>()

    private val mCachedSettings = ConcurrentHashMap<String, Any>()

    private val mInstanceCreator = object : ExerciseRenderer {
        override fun <T> create(clazz: Class<T>): T? {
            return null
        }
    }

    private val mExposedManager: ExposedManager

    private val iEnsure: IEnsure?


    init {
        mExposedManager = ExposedManager.getInstance(GlobalConfig.getContext())
        iEnsure = UpdateServiceLocator.getService(IEnsure::class.java)
    }

    override fun getSettingsString(): String {
        mExposedManager.markExposed("cpa_minigame_blacklist_device_by_game_id")
        val storage = mStorage
        return if (storage != null && storage.contains("cpa_minigame_blacklist_device_by_game_id")) {
            storage.getString("cpa_minigame_blacklist_device_by_game_id")
        } else "[]"
    }

    companion object {

        private val GSON = Gson()
    }

    override fun updateSettings(timeStore: TimeStore?) {
        val oralEntity = OralEntity.getInstance(GlobalConfig.getContext())
        var settings = timeStore
        // Without passed-in settings, fall back to the locally cached ones depending on the stored version
        if (settings == null) {
            if (-1722984228 == oralEntity.getVersion(
                    "cpa_minigame_blacklist_device_by_game_id" +
                            "_" + "com.tt.xs.gameimpl.settings.IBlackListDeviceByGameIdSettings")
            ) {
                if (oralEntity.needsUpdate(
                        "cpa_minigame_blacklist_device_by_game_id" +
                                "_" + "com.tt.xs.gameimpl.settings.IBlackListDeviceByGameIdSettings", "")
                ) {
                    settings = SettingsCache.getInstance(GlobalConfig.getContext()).load("")
                } else {
                    try {
                        if (settings == null && mExposedManager.useOneSpForAppSettings) {
                            if (!oralEntity.isMarked(
                                    "cpa_minigame_blacklist_device_by_game_id" +
                                            "_" + "com.tt.xs.gameimpl.settings.IBlackListDeviceByGameIdSettings")
                            ) {
                                settings = SettingsCache.getInstance(GlobalConfig.getContext()).load("")
                                oralEntity.mark(
                                    "cpa_minigame_blacklist_device_by_game_id" +
                                            "_" + "com.tt.xs.gameimpl.settings.IBlackListDeviceByGameIdSettings")
                            }
                        }
                    } catch (throwable: Throwable) {
                        iEnsure?.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error")
                    }
                }
            } else {
                settings = SettingsCache.getInstance(GlobalConfig.getContext()).load("")
                try {
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (settings != null) {
                            oralEntity.putVersion(
                                "cpa_minigame_blacklist_device_by_game_id" +
                                        "_" + "com.tt.xs.gameimpl.settings.IBlackListDeviceByGameIdSettings",
                                -1722984228)
                        }
                    } else {
                        oralEntity.putVersion(
                            "cpa_minigame_blacklist_device_by_game_id" +
                                    "_" + "com.tt.xs.gameimpl.settings.IBlackListDeviceByGameIdSettings",
                            -1722984228)
                    }
                } catch (throwable: Throwable) {
                    if (settings != null) {
                        oralEntity.putVersion(
                            "cpa_minigame_blacklist_device_by_game_id" +
                                    "_" + "com.tt.xs.gameimpl.settings.IBlackListDeviceByGameIdSettings",
                            -1722984228)
                    }
                    iEnsure?.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error")
                }
            }
        }
        val storage = mStorage
        if (settings != null && storage != null) {
            val vals: JSONObject? = settings.settingsData
            if (vals != null) {
                if (vals.has("cpa_minigame_blacklist_device_by_game_id")) {
                    storage.putString(
                        "cpa_minigame_blacklist_device_by_game_id",
                        vals.optString("cpa_minigame_blacklist_device_by_game_id")
                    )
                }
            }
            storage.apply()
            oralEntity.putToken(
                "cpa_minigame_blacklist_device_by_game_id" +
                        "_" + "com.tt.xs.gameimpl.settings.IBlackListDeviceByGameIdSettings", settings.token
            )
        }
    }
}
