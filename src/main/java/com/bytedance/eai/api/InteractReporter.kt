/*
 * Callback for interactive plugins that keeps a status and a score and reports an answer through a
 * suspending call whose response may be null.
 */
package com.bytedance.eai.api

import com.bytedance.edu.campai.model.nano.InteractiveResultData
import com.bytedance.edu.campai.model.nano.RespReportInteractiveComponentData

interface InteractReporter: PluginCallback<InteractPluginData> {
    val status: Int

    fun setStatus(status: Int)

    suspend fun reportResult(data: InteractPluginData, answerContent: InteractiveResultData): RespReportInteractiveComponentData?

    fun setScore(score: Int)
}
