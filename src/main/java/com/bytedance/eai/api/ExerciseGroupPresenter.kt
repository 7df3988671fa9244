/*
 * Fragment-backed view for an exercise group that reports its index and current Exercise, which
 * may be null.
 */
package com.bytedance.eai.api

import androidx.fragment.app.Fragment

import com.bytedance.edu.campai.model.nano.Exercise

interface ExerciseGroupPresenter : PluginItemView<ExerciseGroupPluginData, Fragment> {
    fun getIndex(): Int

    fun getExercise(): Exercise?
}
