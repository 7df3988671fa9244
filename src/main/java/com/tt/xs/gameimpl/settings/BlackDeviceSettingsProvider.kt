/*
 * Decides whether the device is blacklisted by parsing the raw settings string with Gson into a
 * BlackDeviceConfig and testing its isBlackDevice value.
 */
package com.tt.xs.gameimpl.settings

import android.util.Log
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.settings.SettingsBase
import com.google.gson.Gson

object BlackDeviceSettingsProvider : SettingsBase<IBlackListDeviceSettings>() {
    /**
     * Parses anew on each call. A null or empty string gives the shared default, and so does any
     * exception thrown while Gson parses, after that exception is logged.
     */
    private fun getBlackDeviceConfig(): BlackDeviceConfig {
        val raw = getSettingsRaw()
        return if (raw.isNullOrEmpty()) {
            BlackDeviceConfigDefaults.getDefaultConfig()
        } else try {
            Gson().fromJson(raw, BlackDeviceConfig::class.java)
        } catch (e: Exception) {
            Logger2.error("BlackListDeviceConfig", "error : " + Log.getStackTraceString(e))
            BlackDeviceConfigDefaults.getDefaultConfig()
        }
    }

    override fun getSettingsClass(): Class<IBlackListDeviceSettings> {
        return IBlackListDeviceSettings::class.java
    }

    fun isBlackDevice(): Boolean {
        // Only the exact value 1 counts; 0 or any other number gives false.
        return getBlackDeviceConfig().isBlackDevice == 1
    }
}
