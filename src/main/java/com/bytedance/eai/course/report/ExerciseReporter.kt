/*
 * Sends the placement test's analytics events. setSource and setLessonInfo store values in this
 * singleton, and base adds them to every later event, so they must be set before reporting.
 * buildReportParams and reportExercise turn an exercise view's answers into the exercise object
 * that report and reportExerciseExit carry.
 */
package com.bytedance.eai.course.report

import com.bytedance.eai.guix.exercise.ExerciseView
import com.ss.android.common.applog.AppLogNewUtils
import org.json.JSONArray
import org.json.JSONObject

/** Analytics events of the placement test: answers, videos watched, leaving and finishing. */
object ExerciseReporter {
    /**
     * Lets Java callers reach the object through a static getter.
     */
    @JvmStatic
    val instance: ExerciseReporter
        get() = this

    /**
     * These values are shared by all events until they are set again, and base sends a null as an
     * empty string.
     */
    private var source: String? = null
    private var lessonInfo: String? = null
    private var lessonId: String? = null

    /** Where the test was opened from (sent with each event). */
    fun setSource(source: String?) {
        this.source = source
    }

    fun setLessonInfo(info: String?, lessonId: String?) {
        this.lessonInfo = info
        this.lessonId = lessonId
    }

    /** The question's id, rightness, timeout and the chosen options, or null with no view. */
    fun buildReportParams(view: ExerciseView<*>?): JSONObject? {
        view ?: return null
        val chosen = JSONArray()
        // Flattens every answer's chosen options into one array. Answers without a choice part add
        // nothing.
        view.result.forEach { answer -> answer.choiceAnswer?.userAnswers?.forEach { chosen.put(it) } }
        // The booleans are sent as 1 or 0, and the id as a string.
        return JSONObject()
            .put("exercise_id", view.exerciseId.toString())
            .put("is_right", if (view.isRight) 1 else 0)
            .put("is_overtime", if (view.isOvertime) 1 else 0)
            .put("user_answer", chosen)
    }

    /** The answers of a question left unfinished, or null when none was given. */
    fun reportExercise(view: ExerciseView<*>?): JSONObject? {
        val params = buildReportParams(view) ?: return null
        // A view with no answers gives null even though params were built, so the caller gets null
        // for an untouched question.
        return if (view?.result.isNullOrEmpty()) null else params
    }

    fun report(lessonId: String, testType: String, params: JSONObject) {
        send("diagnosis_exercise_submit", base(lessonId).put("test_type", testType).put("exercise", params))
    }

    fun reportVocabulary(lessonId: String) {
        send("diagnosis_vocabulary_finish", base(lessonId))
    }

    fun reportVideo(lessonId: String, vid: String, testType: String, totalTime: Long, activeTime: Long) {
        send("diagnosis_video_exit", times(base(lessonId), totalTime, activeTime).put("vid", vid).put("test_type", testType))
    }

    fun reportExerciseExit(lessonId: String, testType: String, totalTime: Long, activeTime: Long, answers: JSONObject) {
        send("diagnosis_exercise_exit", times(base(lessonId), totalTime, activeTime).put("test_type", testType).put("exercise", answers))
    }

    fun reportFinish(lessonId: String, totalTime: Long, activeTime: Long) {
        send("diagnosis_finish", times(base(lessonId), totalTime, activeTime))
    }

    /**
     * Builds a fresh object on each call, so events never share a parameter object.
     */
    private fun base(lessonId: String): JSONObject =
        JSONObject().put("lesson_id", lessonId).put("source", source ?: "").put("lesson_info", lessonInfo ?: "")

    /**
     * Adds the times to the object it is given and returns that same object.
     */
    private fun times(params: JSONObject, totalTime: Long, activeTime: Long): JSONObject =
        params.put("total_time", totalTime).put("active_time", activeTime)

    private fun send(event: String, params: JSONObject) {
        AppLogNewUtils.onEventV3ForStatistics(event, params)
    }
}
