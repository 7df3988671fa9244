package com.bytedance.eai.guix.exercise

import com.bytedance.edu.campai.model.nano.Exercise

/** One question as an exercise view shows it. */
open class ExerciseItem(val exercise: Exercise) {
    val exerciseId: Long
        get() = exercise.exerciseMeta?.exerciseId ?: 0L
}
