/*
 * Declares the settings contract that @Settings ties to cpa_fragmented_learn_config, exposing only
 * its raw string.
 */
package com.bytedance.eai.settings

import com.bytedance.news.common.settings.api.annotation.ISettings
import com.bytedance.news.common.settings.api.annotation.Settings

@Settings(a = "cpa_fragmented_learn_config")
interface IFragmentedLearnSettings : SettingsStringProvider, ISettings {
    override fun getSettingsString(): String?
}
