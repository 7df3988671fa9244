/*
 * Declares the account settings contract named account_setting, joining ISettings with
 * SettingsStringSource.
 */
package com.renrazo.campai.account.config

import com.bytedance.news.common.settings.api.annotation.ISettings
import com.bytedance.news.common.settings.api.annotation.Settings
import com.renrazo.settings.SettingsStringSource

@Settings(a = "account_setting")
interface IAccountSetting : ISettings, SettingsStringSource
