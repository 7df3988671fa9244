/*
 * Enumerates control actions for exercise playback, such as stepping and speed.
 */
package com.renrazo.campai.course.video.exercise

enum class ExerciseEventType {
    preExercise,
    nextExercise,
    toggleShowHiddenTime,
    seekEnable,
    playSpeed,
    pre3Second,
    next3Second
}
