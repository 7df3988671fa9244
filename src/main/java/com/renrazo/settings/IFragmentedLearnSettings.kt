/*
 * Declares the cpa_fragmented_learn_config settings type; its Impl class reads and writes that
 * same key.
 */
package com.renrazo.settings

import com.bytedance.news.common.settings.api.annotation.ISettings
import com.bytedance.news.common.settings.api.annotation.Settings

@Settings(a = "cpa_fragmented_learn_config")
interface IFragmentedLearnSettings: ISettings, SettingsStringSource {
    override fun getSettingsString(): String
}
