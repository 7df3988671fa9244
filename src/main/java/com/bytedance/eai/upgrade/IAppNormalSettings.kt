/*
 * Declares the settings interface tagged with cpa_normal_config, whose only own member returns the
 * settings as a string.
 */
package com.bytedance.eai.upgrade

import com.bytedance.eai.settings.SettingsStringProvider
import com.bytedance.news.common.settings.api.annotation.ISettings
import com.bytedance.news.common.settings.api.annotation.Settings

@Settings(a = "cpa_normal_config")
interface IAppNormalSettings : SettingsStringProvider, ISettings {
    override fun getSettingsString(): String
}
