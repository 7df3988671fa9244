/*
 * Declares the settings interface bound to cpa_android_gecko_config, whose getSettingsString gives
 * the raw stored setting text.
 */
package com.bytedance.eai.webview.settings

import com.bytedance.eai.settings.SettingsStringProvider
import com.bytedance.news.common.settings.api.annotation.ISettings
import com.bytedance.news.common.settings.api.annotation.Settings

//gecko settings接口
@Settings(a = "cpa_android_gecko_config")
interface IGeckoSettings : ISettings, SettingsStringProvider {
    override fun getSettingsString(): String
}
