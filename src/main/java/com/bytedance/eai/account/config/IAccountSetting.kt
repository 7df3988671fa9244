/*
 * Declares the account settings contract, tagged with the "account_setting" annotation value,
 * whose single member returns the settings as one string.
 */
package com.bytedance.eai.account.config

import com.bytedance.eai.settings.SettingsStringProvider
import com.bytedance.news.common.settings.api.annotation.ISettings
import com.bytedance.news.common.settings.api.annotation.Settings

@Settings(a = "account_setting")
interface IAccountSetting : SettingsStringProvider, ISettings {
    override fun getSettingsString(): String
}
