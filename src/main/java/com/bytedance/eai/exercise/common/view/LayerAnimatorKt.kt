/*
 * Slides a view vertically by animating translationY with ObjectAnimator and the easeInOutSharp
 * interpolator. Start and end are reported through an optional AnimationCallback. slideIn always
 * ends at translation 0 over 240 ms, while slideFromTo moves between any two values over 180 ms.
 * Cancel and repeat events are ignored.
 */
package com.bytedance.eai.exercise.common.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import com.bytedance.eai.uikit.widget.BezierInterpolator

/**
 * from is a translationY offset in pixels. For example, from = 300 starts the view 300 px below
 * its laid-out position and moves it back to 0.
 */
fun slideIn(layer: View, from: Float, callback: AnimationCallback?) {
    val animator = ObjectAnimator.ofFloat(layer, "translationY", from, 0f)
    animator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            callback?.onEnd()
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {
            callback?.onStart()
        }
    })
    animator.interpolator = BezierInterpolator.easeInOutSharp
    animator.duration = 240
    animator.start()
}

/**
 * Like slideIn but shorter (180 ms) and with any target.
 */
fun slideFromTo(layer: View, from: Float, to: Float, callback: AnimationCallback?) {
    val animator = ObjectAnimator.ofFloat(layer, "translationY", from, to)
    animator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            callback?.onEnd()
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {
            callback?.onStart()
        }

    })
    animator.interpolator = BezierInterpolator.easeInOutSharp
    animator.duration = 180
    animator.start()
}
