/*
 * Controller for a single exercise plugin. It receives ExercisePluginData through PluginCallback
 * and drives the exercise's UI state: index, guide, loading, expansion, feedback video and
 * visibility. Answers and handwriting go to the server through suspending calls.
 */
package com.bytedance.eai.api

import android.view.View

import com.bytedance.edu.campai.model.nano.ReqOfOcrHandWriteAns
import com.bytedance.edu.campai.model.nano.RespOfOcrHandWriteAns
import com.bytedance.edu.campai.model.nano.RespOfReportLessonExerciseAnswer
import com.bytedance.edu.campai.model.nano.TestAnswerV2

interface ExerciseController : PluginCallback<ExercisePluginData> {
    val id: Long

    val startTime: Long

    fun getIndex(): Int

    fun setIndex(index: Int)

    fun setGuide(guideType: ExerciseGuideType, listener: View.OnClickListener)

    fun setLoading(loading: Boolean)

    fun setExpanded(expanded: Boolean)

    fun setFeedback(feedback: FeedbackVideoItem)

    fun isFinished(): Boolean

    /**
     * Suspends until the report of the given answers returns its response.
     */
    suspend fun submitAnswers(answers: Array<TestAnswerV2>): RespOfReportLessonExerciseAnswer

    fun setVisible(visible: Boolean)

    fun show()

    /**
     * Receives a suspending showResult callback together with the OCR request, so result display
     * can run inside the submission coroutine.
     */
    suspend fun submitHandwriting(
        request: ReqOfOcrHandWriteAns, showResult: suspend () -> Unit
    ): RespOfOcrHandWriteAns
}
