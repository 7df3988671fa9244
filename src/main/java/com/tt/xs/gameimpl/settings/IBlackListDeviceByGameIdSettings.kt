package com.tt.xs.gameimpl.settings

import com.bytedance.eai.settings.SettingsStringProvider
import com.bytedance.news.common.settings.api.annotation.ISettings
import com.bytedance.news.common.settings.api.annotation.Settings

@Settings(a = "cpa_minigame_blacklist_device_by_game_id")
interface IBlackListDeviceByGameIdSettings: SettingsStringProvider, ISettings {
    override fun getSettingsString(): String
}
