package com.tt.xs.gameimpl.settings

/**
 * The name PluginSkipChecker calls the per-game device blacklist by: [DeviceByGameIdChecker].
 */
object a_2 {
    @JvmStatic
    fun a(gameId: String): Boolean {
        return DeviceByGameIdChecker.isDeviceBlacklisted(gameId)
    }
}
