package com.tt.xs.gameimpl.settings

/**
 * The name PluginSkipChecker calls the per-game device-id blacklist by: [DidByGameIdChecker].
 */
object d {
    @JvmStatic
    fun a(gameId: String): Boolean {
        return DidByGameIdChecker.isDidBlacklisted(gameId)
    }
}
