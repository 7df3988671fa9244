/*
 * Contract for a keyboard view that provides its View, is set up from answer items and releases
 * itself.
 */
package com.bytedance.eai.exercise.read

import android.view.View

interface ExerciseKeyboardView {
    fun getView(): View
    fun setupContainer(answerItem: ReadAnswerItem)
    fun setupResolve(answerItem: ReadAnswerItem)
    fun release()
}
