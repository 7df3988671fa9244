/*
 * Declares the string settings interface bound to key cpa_minigame_blacklist_did_by_game_id;
 * DidByGameIdChecker returns it as its settings class.
 */
package com.tt.xs.gameimpl.settings

import com.bytedance.eai.settings.SettingsStringProvider
import com.bytedance.news.common.settings.api.annotation.ISettings
import com.bytedance.news.common.settings.api.annotation.Settings

@Settings(a = "cpa_minigame_blacklist_did_by_game_id")
interface IBlackListDidByGameIdSettings : SettingsStringProvider, ISettings {
    override fun getSettingsString(): String
}
