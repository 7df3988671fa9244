package com.bytedance.eai.course.video.layer.exercise

import android.content.Context
import android.view.View
import android.widget.FrameLayout

/** Holds the question on screen; switching puts the new question in place of the old one. */
class ExerciseLayout(context: Context?) : FrameLayout(context!!) {

    fun switchExercise(newView: View?, oldView: View?) {
        newView ?: return
        if (oldView != null && oldView.parent === this) removeView(oldView)
        addView(newView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
}
