/*
 * Callback for picture-book plugins that gives play and start times, records answer mode and
 * finish and repeat flags, and submits the result through a suspending request whose response may
 * be null.
 */
package com.bytedance.eai.api

import com.bytedance.edu.campai.model.nano.ReqOfReportPictureBookResult
import com.bytedance.edu.campai.model.nano.RespOfReportPictureBookResult

interface PictureBookReporter: PluginCallback<PictureBookPluginData> {
    fun getPlayTime(): Long

    suspend fun reportResult(request: ReqOfReportPictureBookResult): RespOfReportPictureBookResult?

    fun setFinished(isZeroCount: Boolean)

    fun setAnswerMode(answerMode: Int)

    fun getStartTime(): Long

    fun setRepeatable(isRepeatable: Boolean)
}
