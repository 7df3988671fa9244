/*
 * Declares the settings contract under the "klog_settings" key; its single member returns a
 * nullable settings string.
 */
package com.bytedance.eai.launcher.settings

import com.bytedance.eai.settings.SettingsStringProvider
import com.bytedance.news.common.settings.api.annotation.ISettings
import com.bytedance.news.common.settings.api.annotation.Settings

@Settings(a = "klog_settings")
interface IKLogOpenSettingConfig : SettingsStringProvider, ISettings {

    override fun getSettingsString(): String?
}
