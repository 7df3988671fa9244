/*
 * Exposes the klog settings as a singleton and turns their JSON into an on/off flag.
 */
package com.bytedance.eai.launcher.settings

import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.settings.SettingsBase

object KLogOpenSettingProvider  : SettingsBase<IKLogOpenSettingConfig>() {
    override fun getSettingsClass(): Class<IKLogOpenSettingConfig> {
        return IKLogOpenSettingConfig::class.java
    }

    /**
     * True only when is_open equals 1; a missing key reads as 0 and a null JSON yields null, both
     * false.
     */
    fun isKLogOpen(): Boolean {
        val isOpen = getSettingsJson()?.optInt("is_open", 0)
        Logger2.debug("IKLogOpenSettingConfig","getKLogIsOpen: ${getSettingsJson()?.optInt("is_open", 0)}")
        return isOpen == 1
    }
}
