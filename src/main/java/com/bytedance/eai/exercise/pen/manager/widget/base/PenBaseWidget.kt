package com.bytedance.eai.exercise.pen.manager.widget.base

import android.content.Context
import com.bytedance.eai.exercise.ExerciseContext

/**
 * Base of the pen exercise widgets that hold their state in a view model: the host context, the
 * exercise host and the view model are bound after construction (the widget has no-argument
 * constructors).
 */
abstract class PenBaseWidget<VM : Any> {
    lateinit var context: Context
    lateinit var exerciseContext: ExerciseContext
    lateinit var viewModel: VM

    fun bind(context: Context, exerciseContext: ExerciseContext, viewModel: VM) {
        this.context = context
        this.exerciseContext = exerciseContext
        this.viewModel = viewModel
    }
}
