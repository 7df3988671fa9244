/*
 * Records the start of a download in the debug log and the logger.
 */
package com.bytedance.eai.plugin

import com.bytedance.eai.arch.log.Logger

internal fun GamePluginDownloadObserver.onDownloadStart() {
    fragment.viewModel.debugLog("开始下载游戏")
    Logger.info("GamePluginFragment", "startGame: start to download")
}
