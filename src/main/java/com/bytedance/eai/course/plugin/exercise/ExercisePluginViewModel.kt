/*
 * Drives the exercise plugin from an ExerciseSession built at bind time. Each switchTask call
 * first posts a submit-and-restart timing event. It then picks what to show: the session's current
 * exercise, else its feedback video, else a NEXT_PLUGIN event to the host. isLastExercise reads
 * the session's index against its list size.
 */
package com.bytedance.eai.course.plugin.exercise

import androidx.lifecycle.MutableLiveData
import com.bytedance.eai.course.model.CourseInfo
import com.bytedance.eai.course.model.CourseModel
import com.bytedance.eai.course.model.manager.SubmitTimeEvent
import com.bytedance.eai.course.model.manager.SubmitTimeType
import com.bytedance.eai.course.plugin.BasePluginStatus
import com.bytedance.eai.course.plugin.BasePluginViewModel
import com.bytedance.eai.course.plugin.PluginEvent
import com.ss.android.agilelogger.ALog
import com.ss.android.messagebus.BusProvider

class ExercisePluginViewModel : BasePluginViewModel<CourseModel>() {

    var session: ExerciseSession? = null
    var statusLiveData: MutableLiveData<ExerciseState> =
        MutableLiveData<ExerciseState>()

    override fun bind(courseInfo: CourseInfo, data: CourseModel) {
        super.bind(courseInfo, data)
        session = ExerciseSession(courseInfo, data)
        switchTask()
    }

    fun switchTask() {
        ALog.e(
            "ExercisePluginViewModel",
            "Study_Time switchTask() --> SubmitTimeType.SubmitAndRestart"
        )
        // The timing event is posted before any state change on every switch, including the final
        // one that leaves the plugin.
        BusProvider.post(SubmitTimeEvent(SubmitTimeType.SubmitAndRestart))
        if (session?.currentExercise() != null) {
            statusLiveData.value = ExerciseState(ExerciseInStatus.SHOW_EXERCISE)
        } else if (session?.feedbackVideo() != null) {
            statusLiveData.value = ExerciseState(ExerciseInStatus.SHOW_FEEDBACK_VIDEO)
        } else {
            pluginStatus.value = PluginEvent(BasePluginStatus.NEXT_PLUGIN)
        }
    }

    fun isLastExercise(): Boolean {
        return if (session == null) {
            false
        } else session!!.exerciseIndex == (session?.exercises?.size ?: 0) - 1
    }

    companion object
}
