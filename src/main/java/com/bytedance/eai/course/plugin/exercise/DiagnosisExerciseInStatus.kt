/*
 * Status values a diagnosis exercise state carries; the view model shown emits only SWITCH.
 */
package com.bytedance.eai.course.plugin.exercise

enum class DiagnosisExerciseInStatus {
    INIT, SWITCH, ERROR_NO_EXERCISE
}
