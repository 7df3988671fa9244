/*
 * Walks a course's exercise list one item at a time. bind copies the list and shows the first
 * item. Each later showNextExercise call advances by one, and once the list is used up it sends
 * NEXT_PLUGIN to the host.
 */
package com.bytedance.eai.course.plugin.exercise

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.bytedance.eai.course.model.CourseInfo
import com.bytedance.eai.course.model.CourseModel
import com.bytedance.eai.course.plugin.BasePluginStatus
import com.bytedance.eai.course.plugin.BasePluginViewModel
import com.bytedance.eai.course.plugin.PluginEvent
import com.bytedance.edu.campai.model.nano.Exercise

class DiagnosisExercisePluginViewModel(application: Application) : BasePluginViewModel<CourseModel>(application) {

    var exercises: List<Exercise> = emptyList()
    var currentExercise: Exercise? = null
    /**
     * Holds the index of the next exercise, not the current one, because it is bumped after
     * currentExercise is set; with three exercises it reaches 3, and the fourth call leaves the
     * plugin.
     */
    var exerciseIndex = 0
    var statusLiveData: MutableLiveData<DiagnosisExerciseState> =
        MutableLiveData<DiagnosisExerciseState>()

    override fun bind(courseInfo: CourseInfo, data: CourseModel) {
        super.bind(courseInfo, data)
        // When exercisesPlugin is null the list stays empty on first bind, so showNextExercise
        // goes straight to NEXT_PLUGIN.
        data.exercisesPlugin?.let { exercises = it.exercises.asList() }
        showNextExercise()
    }

    fun showNextExercise() {
        if (exerciseIndex < exercises.size) {
            currentExercise = exercises[exerciseIndex]
            statusLiveData.value = DiagnosisExerciseState(DiagnosisExerciseInStatus.SWITCH)
            exerciseIndex++
        } else {
            pluginStatus.value = PluginEvent(BasePluginStatus.NEXT_PLUGIN)
        }
    }

    companion object
}
