/*
 * Rocks a view by rotating it back and forth around its pivot. It does this as a chain of short
 * rotation animations, where each step's end listener starts the next one. The sequence finishes
 * back at 0 degrees, so the view is left unrotated.
 */
package com.bytedance.eai.guix.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import com.bytedance.eai.uikit.widget.BezierInterpolator

/**
 * ShakeAnimator
 * 抖动动画
 *
 *
 */
object ShakeAnimator {

    //抖动动画
    @JvmStatic
    fun shake(view: View) {
        shakeStep(view, 0)
    }


    //单步抖动动画
    @JvmStatic
    fun shakeStep(view: View, step: Int) {
        val from: Float
        val to: Float
        // Steps 0 to 4 sweep 0 to 8, 8 to -8, -8 to 8, 8 to -8 and -8 to 0 degrees; any other
        // step, such as 5 reached after step 4 ends, returns without animating and stops the
        // chain.
        when (step) {
            0 -> {
                from = 0f
                to = 8f
            }
            1 -> {
                from = 8f
                to = -8f
            }
            2 -> {
                from = -8f
                to = 8f
            }
            3 -> {
                from = 8f
                to = -8f
            }
            4 -> {
                from = -8f
                to = 0f
            }
            else -> return
        }

        val value = ObjectAnimator.ofFloat(view, "rotation", from, to)
        value.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                // Android also calls onAnimationEnd after a cancel, so a cancelled step still
                // starts the next one.
                shakeStep(view, step + 1)
            }
        })
        // Five steps of 60 ms each make a shake of about 300 ms.
        value.duration = 60
        value.interpolator = BezierInterpolator.easeInOutSharp

        value.start()
    }
}
