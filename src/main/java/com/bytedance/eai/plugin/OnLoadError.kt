/*
 * Logs a failed load and posts a failure text to pendingState.
 */
package com.bytedance.eai.plugin

import com.bytedance.eai.arch.log.Logger

internal fun GamePluginDownloadObserver.onLoadError(errorMsg: String?) {
    Logger.info("GamePluginFragment", "startGame: load errorMsg = $errorMsg")
    // An empty gameId shows a fixed message in place of errorMsg.
    fragment.viewModel.debugLog("游戏下载错误：${if (gameInfo.gameId.isEmpty()) "游戏id为空" else errorMsg}")
    fragment.viewModel.pendingState.value = "游戏下载失败"
}
