/*
 * Decides from a plugin's type whether to skip it. Type 0 is always skipped, and type 2 games are
 * skipped when any of three checks flags them. Every other case is kept. The results of the game
 * checks are logged together before returning.
 */
@file:JvmName("PluginSkipChecker")

package com.bytedance.eai.course.analytics

import com.bytedance.eai.api.GamePluginData
import com.bytedance.eai.api.PluginData
import com.bytedance.eai.arch.ApplicationHolder
import com.bytedance.eai.arch.log.Logger2
import com.tt.xs.gameimpl.settings.a_2
import com.tt.xs.gameimpl.settings.d
import com.tt.xs.miniapphost.MiniAppManager

/**
 * True only when pluginType is exactly 3.
 */
fun isPluginTypeThree(pluginData: PluginData): Boolean {
    return pluginData.pluginType == 3
}

/**
 * 检测是否跳过该组件, 这里有很多原因，游戏不支持、黑名单等等
 */
fun shouldSkipPlugin(pluginData: PluginData): Boolean {
    if (pluginData.pluginType == 0) {
        return true
    } else if (pluginData.pluginType == 2) {
        // A type 2 plugin that is not a GamePluginData falls through and is not skipped.
        if (pluginData is GamePluginData) {
            // The result is negated, so a false answer from the bundle manager for the application
            // and 2 counts as not supported.
            val isSDKNotSupported = !MiniAppManager.getBundleManager()
                    .a(ApplicationHolder.application, 2)
            val isDeviceBlockByGameId =
                a_2.a(pluginData.gameId)
            val isDidBlockByGameId = d.a(pluginData.gameId)
            // All three checks run before they are combined, so each one appears in the log even
            // when an earlier check already hits.
            val hitBlackList = isSDKNotSupported || isDeviceBlockByGameId || isDidBlockByGameId
            Logger2.info(
                "isSkipPlugin",
                "game isSDKNotSupported = $isSDKNotSupported ," +
                        "isDeviceBlockByGameId = $isDeviceBlockByGameId ," +
                        "isDidBlockByGameId = $isDidBlockByGameId"
            )
            return hitBlackList
        }
    }
    return false
}
