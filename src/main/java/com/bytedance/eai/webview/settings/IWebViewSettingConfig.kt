/*
 * Declares the settings interface bound to cpa_android_webview_config; getSettingsString returns
 * the raw stored text, as implemented by IWebViewSettingConfig$$Impl.
 */
package com.bytedance.eai.webview.settings

import com.bytedance.eai.settings.SettingsStringProvider
import com.bytedance.news.common.settings.api.annotation.ISettings
import com.bytedance.news.common.settings.api.annotation.Settings

@Settings(a = "cpa_android_webview_config")
interface IWebViewSettingConfig : ISettings, SettingsStringProvider {
    override fun getSettingsString(): String
}
