/*
 * Logs a finished download, then hands control to the fragment's loadingGameRes step.
 */
package com.bytedance.eai.plugin

import com.bytedance.eai.arch.log.Logger

internal fun GamePluginDownloadObserver.onDownloadSuccess() {
    Logger.info("GamePluginFragment", "startGame: onDownloadSuccess")
    fragment.viewModel.debugLog("游戏下载成功")
    fragment.loadingGameRes()
}
