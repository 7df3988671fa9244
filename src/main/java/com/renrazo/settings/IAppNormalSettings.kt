/*
 * Declares the cpa_normal_config settings type, whose string getter the Impl class serves from
 * storage.
 */
package com.renrazo.settings

import com.bytedance.news.common.settings.api.annotation.ISettings
import com.bytedance.news.common.settings.api.annotation.Settings

@Settings(a = "cpa_normal_config")
interface IAppNormalSettings: ISettings, SettingsStringSource {
    override fun getSettingsString(): String
}
