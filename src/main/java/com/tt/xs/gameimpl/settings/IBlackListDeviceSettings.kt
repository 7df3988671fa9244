/*
 * Declares the string settings interface bound to key cpa_mingame_black_device_list;
 * BlackDeviceSettingsProvider returns it as its settings class.
 */
package com.tt.xs.gameimpl.settings

import com.bytedance.eai.settings.SettingsStringProvider
import com.bytedance.news.common.settings.api.annotation.ISettings
import com.bytedance.news.common.settings.api.annotation.Settings

@Settings(a = "cpa_mingame_black_device_list")
interface IBlackListDeviceSettings : SettingsStringProvider, ISettings {
    override fun getSettingsString(): String
}
