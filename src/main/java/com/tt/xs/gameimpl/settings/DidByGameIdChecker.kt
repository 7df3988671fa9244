/*
 * Tells whether this install's server device id, from TeaAgent.getServerDeviceId, is blacklisted
 * for one game. It parses the raw setting with Gson into a list of DidByGameIdConfig and searches
 * the didList of the first entry with a matching gameId.
 */
package com.tt.xs.gameimpl.settings

import android.util.Log
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.settings.SettingsBase
import com.google.gson.Gson
import com.ss.android.common.applog.TeaAgent
import java.util.Collections

object DidByGameIdChecker : SettingsBase<IBlackListDidByGameIdSettings>() {
    /**
     * Reparsed on every call. A null, empty or unparsable setting gives an empty list, and the
     * last case is also logged under its own tag.
     */
    private fun parseDidConfigList(): List<DidByGameIdConfig> {
        return if (getSettingsRaw().isNullOrEmpty()) {
            Collections.emptyList()
        } else try {
            Gson().fromJson(getSettingsRaw(), DidByGameIdConfigListToken().type)
        } catch (e: Exception) {
            Logger2.error("BLDidByGameIdConfig", "error : " + Log.getStackTraceString(e))
            Collections.emptyList()
        }
    }

    override fun getSettingsClass(): Class<IBlackListDidByGameIdSettings> {
        return IBlackListDidByGameIdSettings::class.java
    }

    fun isDidBlacklisted(gameId: String): Boolean {
        val config = parseDidConfigList().find {
            it.gameId == gameId
        }

        // No entry for the game, a null didList or an id missing from it all yield false.
        return config?.didList?.contains(TeaAgent.getServerDeviceId()) ?: false
    }
}
