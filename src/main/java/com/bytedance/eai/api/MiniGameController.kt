/*
 * Mini-game plugin controller that exposes readiness, accepts a status code and suspends while
 * reporting a game result string.
 */
package com.bytedance.eai.api

import com.bytedance.edu.campai.model.nano.RespOfReportMiniGameResult

interface MiniGameController : PluginCallback<GamePluginData> {
    val isReady: Boolean
    suspend fun submitResult(gameResult: String) : RespOfReportMiniGameResult
    fun setStatus(status: Int)
}
