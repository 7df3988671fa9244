/*
 * Logs a cancelled load to the debug log and the logger only.
 */
package com.bytedance.eai.plugin

import com.bytedance.eai.arch.log.Logger

internal fun GamePluginDownloadObserver.onLoadCancelled() {
    fragment.viewModel.debugLog("游戏下载取消")
    Logger.info("GamePluginFragment", "startGame: load cancelled")
}
