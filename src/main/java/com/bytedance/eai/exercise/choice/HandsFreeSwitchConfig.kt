/*
 * Reads the hands-free switch from the raw settings JSON and reports whether it is on.
 * isHandsFreeEnabled calls loadConfig, which parses the raw string with Gson into a
 * HandsFreeSwitch. loadConfig falls back to the shared default switch when the string is null or
 * empty, or when parsing throws.
 */
package com.bytedance.eai.exercise.choice

import android.util.Log
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.settings.SettingsBase
import com.google.gson.Gson
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * 免提开关配置
 */
object HandsFreeSwitchConfig : SettingsBase<IHandsFreeSwitchSettings>() {
    override fun getSettingsClass(): Class<IHandsFreeSwitchSettings> {
        return IHandsFreeSwitchSettings::class.java
    }

    /**
     * Each method first offers its call to this redirect; when the redirect reports the call as
     * supported, its result is returned and the body is skipped.
     */
    @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null

    private fun loadConfig(): HandsFreeSwitch {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 8975)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as HandsFreeSwitch
        }
        val json = getSettingsRaw()
        if (json.isNullOrEmpty()) {
            return getDefaultSwitch()
        }
        return try {
            Gson().fromJson(json, HandsFreeSwitch::class.java)
        }catch (e: Exception){
            // The full stack trace is logged before the default is returned, so a malformed
            // setting never reaches callers as an exception.
            Logger2.error("HandsFreeSwitchConfig","error : ${Log.getStackTraceString(e)}")
            getDefaultSwitch()
        }
    }

    // 免提开关是否开启
    fun isHandsFreeEnabled(): Boolean {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 8974)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }
        // The switch counts as on only when the field equals exactly 1; any other value reads as
        // off.
        return loadConfig().choiceHandsFreeEnable == 1
    }
}
