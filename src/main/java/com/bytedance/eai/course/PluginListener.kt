package com.bytedance.eai.course

import android.view.View
import com.bytedance.eai.course.toolbar.LessonToolbar
import com.bytedance.eai.course.widget.ExerciseGuideLayout

/** The screen's shared views a scene plugin may use: the toolbar (coins, clock) and the exercise guide. */
interface PluginListener {
    fun getLessonToolbar(): LessonToolbar
    fun getExerciseGuideLayout(): ExerciseGuideLayout

    fun getToolbar(): LessonToolbar? = getLessonToolbar()
    fun getExerciseGuide(): ExerciseGuideLayout? = getExerciseGuideLayout()
    fun getActionView(): View? = null
}
