/*
 * Shows each download percentage in the debug log, the loading_message view and the logger.
 */
package com.bytedance.eai.plugin

import android.widget.TextView
import com.bytedance.eai.arch.log.Logger
import com.renrazo.campai.R

internal fun GamePluginDownloadObserver.onDownloadProgress(progress: Int) {
    val log = "正在下载 $progress%"
    fragment.viewModel.debugLog(log)
    fragment.requireView().findViewById<TextView>(R.id.loading_message).text = log
    // After any progress call, onLoadSuccess passes false as the first argument of
    // reportGameLaunch.
    fragment.quitDialogShown = true
    Logger.info("GamePluginFragment", "startGame: download progress: $progress")
}
