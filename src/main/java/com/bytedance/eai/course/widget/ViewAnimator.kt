package com.bytedance.eai.course.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View

/** Told when a ViewAnimator slide has finished. */
interface AnimationEndListener {
    fun onAnimationEnd()
}

/** Vertical slides of the lesson panels (the analysis bar folding and unfolding). */
object ViewAnimator {
    private const val DURATION = 300L

    /** Slides [view] from translationY [from] to [to], then tells [listener]. */
    fun animateTranslationY(view: View, from: Float, to: Float, listener: AnimationEndListener?) {
        ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, from, to).apply {
            duration = DURATION
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    listener?.onAnimationEnd()
                }
            })
        }.start()
    }

    /** Unfolds [view]: slides it up from [height] below its place back to its place. */
    fun animateExpand(view: View, height: Float, listener: AnimationEndListener?) =
        animateTranslationY(view, height, 0f, listener)
}
