package com.bytedance.eai.settings

/**
 * It is registered through SettingsManager.setup and read back through
 * SettingsManager.getProvider.
 */
interface TipsProvider {
    fun getTip() : String
    fun getTipCount(): Int
}
