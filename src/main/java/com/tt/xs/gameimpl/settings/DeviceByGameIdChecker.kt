/*
 * Tells whether the current phone model is blacklisted for one game. The raw setting is parsed
 * with Gson into a list of DeviceByGameIdConfig. The first entry with a matching gameId is taken,
 * and its deviceList is searched for a key built from Build.BRAND and Build.MODEL.
 */
package com.tt.xs.gameimpl.settings

import android.os.Build
import android.util.Log
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.settings.SettingsBase
import com.google.gson.Gson
import java.util.Collections
import java.util.Locale

object DeviceByGameIdChecker : SettingsBase<IBlackListDeviceByGameIdSettings>() {
    /**
     * Reparsed on every call, with no caching. A null, empty or unparsable setting gives an empty
     * list, so every game reads as not blacklisted; parse failures are also logged.
     */
    private fun parseConfigList(): List<DeviceByGameIdConfig> {
        return if (getSettingsRaw().isNullOrEmpty()) {
            Collections.emptyList()
        } else try {
            // getSettingsRaw is read a second time here, and the TypeToken subclass keeps the
            // element type of the list.
            Gson().fromJson(getSettingsRaw(), DeviceByGameIdConfigListToken().type)
        } catch (e: Exception) {
            Logger2.error("BLDeviceByGameIdConfig", "error : " + Log.getStackTraceString(e))
            Collections.emptyList()
        }
    }

    override fun getSettingsClass(): Class<IBlackListDeviceByGameIdSettings> {
        return IBlackListDeviceByGameIdSettings::class.java
    }

    fun isDeviceBlacklisted(gameId: String): Boolean {
        val config = parseConfigList().find {
            it.gameId == gameId
        }

        // Both parts are lowercased with Locale.ROOT and joined by a hyphen, so BRAND "Acme" and
        // MODEL "X 1" give "acme-x 1". A missing entry or a null deviceList yields false.
        return config?.deviceList?.contains("${Build.BRAND.lowercase(Locale.ROOT)}-${Build.MODEL.lowercase(Locale.ROOT)}") ?: false
    }
}
