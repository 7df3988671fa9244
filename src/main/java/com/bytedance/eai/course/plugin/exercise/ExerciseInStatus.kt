/*
 * Which screen the exercise plugin shows, as chosen by ExercisePluginViewModel.switchTask.
 */
package com.bytedance.eai.course.plugin.exercise

enum class ExerciseInStatus {
    INIT, SHOW_EXERCISE, SHOW_FEEDBACK_VIDEO
}
