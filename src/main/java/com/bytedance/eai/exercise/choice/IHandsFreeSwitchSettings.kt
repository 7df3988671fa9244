/*
 * Declares the settings contract under the @Settings key cpa_exercise_config, exposing that stored
 * value as a string through getSettingsString.
 */
package com.bytedance.eai.exercise.choice

import com.bytedance.eai.settings.SettingsStringProvider
import com.bytedance.news.common.settings.api.annotation.ISettings
import com.bytedance.news.common.settings.api.annotation.Settings

@Settings(a = "cpa_exercise_config")
interface IHandsFreeSwitchSettings: SettingsStringProvider, ISettings {
    override fun getSettingsString(): String
}
