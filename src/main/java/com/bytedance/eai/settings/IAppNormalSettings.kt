/*
 * Declares the settings contract that @Settings ties to cpa_normal_config, exposing its raw
 * string.
 */
package com.bytedance.eai.settings

import com.bytedance.news.common.settings.api.annotation.ISettings
import com.bytedance.news.common.settings.api.annotation.Settings

@Settings(a = "cpa_normal_config")
interface IAppNormalSettings : SettingsStringProvider, ISettings {
    override fun getSettingsString(): String?
}
