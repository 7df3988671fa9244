package com.bytedance.eai.exercise

/**
 * The read-aloud widget's event reports, sent through ExerciseTracker: a recording's result
 * (success or failure, whether the time ran out, whether the child stopped it) and a submit
 * status such as "too_short".
 */
object ExerciseTrackDelegate {
    fun reportRecordResult(status: String, failMsg: String, timeout: Boolean = false, manualStop: Boolean = false) {
        ExerciseTracker.reportHandsfreeSubmit(status, failMsg, timeout, manualStop)
    }

    fun reportSubmitStatus(status: String) {
        ExerciseTracker.reportSubmitStatus(status)
    }
}
