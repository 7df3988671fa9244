/*
 * Group-level counterpart of the exercise controller, keyed by groupId and fed
 * ExerciseGroupPluginData. It offers the same UI setters and answer submission, but has no
 * handwriting submission.
 */
package com.bytedance.eai.api

import android.view.View

import com.bytedance.edu.campai.model.nano.RespOfReportLessonExerciseAnswer
import com.bytedance.edu.campai.model.nano.TestAnswerV2

interface ExerciseGroupController : PluginCallback<ExerciseGroupPluginData> {
    val groupId: Long

    val startTime: Long

    fun getIndex(): Int

    fun setIndex(index: Int)

    /**
     * Guide types come from the type nested in ExerciseGroupPluginData, not from
     * ExerciseGuideType.
     */
    fun setGuide(guideType: ExerciseGroupPluginData.ExerciseGroupGuideType, listener: View.OnClickListener)

    fun setLoading(loading: Boolean)

    fun setExpanded(expanded: Boolean)

    fun setFeedback(feedback: FeedbackVideoItem)

    suspend fun submitAnswers(answers: Array<TestAnswerV2>): RespOfReportLessonExerciseAnswer

    fun setVisible(visible: Boolean)

    fun isFinished(): Boolean

    fun show()
}
