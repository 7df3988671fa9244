/*
 * Ends a successful load: logs the time since startTime, blocks the game in GameTaskScheduler,
 * links a MessageDispatcher to the engine's channel, dismisses the cover and reports the launch.
 */
package com.bytedance.eai.plugin

import com.bytedance.eai.arch.log.Logger

internal fun GamePluginDownloadObserver.onLoadSuccess() {
    fragment.viewModel.debugLog("游戏加载成功，耗时：${System.currentTimeMillis() - startTime}")
    Logger.info("GamePluginFragment", "startGame: load success lasts: ${System.currentTimeMillis() - startTime}")
    GameTaskScheduler.block(gameInfo.gameId)
    // With no engine or channel, coverScheduler keeps its previous value.
    fragment.gameEngine?.getMessageChannel()?.let {
        fragment.coverScheduler = MessageDispatcher(fragment, it, fragment.viewModel)
    }
    fragment.dismissCover(60000L)
    fragment.viewModel.reportGameLaunch(!fragment.quitDialogShown, System.currentTimeMillis() - fragment.lastEventTime, true)
}
