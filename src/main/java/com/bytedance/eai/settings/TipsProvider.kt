package com.bytedance.eai.settings

/**
 * It is registered through SettingsManager.setup and read back through
 * SettingsManager.getProvider.
 */
interface TipsProvider {
    /** The settings server's host (SettingsRequestService builds the request URL on it). */
    fun getTip() : String
    /** The app's update version code (the settings SDK's lazy config). */
    fun getTipCount(): Int
}
