package com.bytedance.eai.guix.exercise

import android.content.Context
import android.widget.FrameLayout
import com.bytedance.edu.campai.model.nano.TestAnswer

/**
 * A view showing one question of type T. It records the child's answer (result), whether it was
 * right and whether the time ran out, and tells its host through callback.
 */
abstract class ExerciseView<T : ExerciseItem>(context: Context, val item: T, val callback: ExerciseCallback) :
    FrameLayout(context) {

    val exerciseId: Long
        get() = item.exerciseId

    var isRight = false
        protected set

    var isOvertime = false
        protected set

    /** The answers to submit; empty until the child answered. */
    abstract val result: Array<TestAnswer>

    /** Shows right/wrong after the submission, then (after delay ms) moves on to the next question. */
    open fun showResult(submitted: Boolean, delay: Long) {
        postDelayed({ callback.onAction(ExerciseAction.LESSON_NEXT, this) }, delay)
    }

    open fun onResume() {}
    open fun onPause() {}
    open fun onQuitDialogShow() {}
    open fun onQuitDialogDismiss() {}
}
