/*
 * Shrinks a view to 0.8 of its size with a short ValueAnimator, then hands off to two spring
 * animations that pull scaleX and scaleY back to 1. The springs are built before the shrink starts
 * but are started only from its end listener, so the bounce begins from the shrunken scale. A
 * damping ratio below 1 lets the springs overshoot 1 and oscillate before they settle.
 */
package com.bytedance.eai.ui.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce

const val SCALE_DOWN = 0.8f
const val STIFFNESS = 257.137f
const val DAMPING_RATION = 0.525f
const val FINAL_POSITION = 1f
/**
 * Milliseconds for the shrink phase only; the spring phase has no fixed duration.
 */
const val TOGGLE_DURATION = 90L

/**
 * 播放图标先缩小再弹回的动画
 */
@JvmName("playCoinBounce")
fun View.playCoinBounce() {

    val scaleXAnimation = createSpringAnimation(this, SpringAnimation.SCALE_X, FINAL_POSITION, STIFFNESS, DAMPING_RATION)
    val scaleYAnimation = createSpringAnimation(this, SpringAnimation.SCALE_Y, FINAL_POSITION, STIFFNESS, DAMPING_RATION)

    val valueAnimator: ValueAnimator = ValueAnimator.ofFloat(FINAL_POSITION, SCALE_DOWN).apply {
        // Both axes take the same animated value, so the view shrinks uniformly from 1 to 0.8.
        addUpdateListener {
            scaleX = it.animatedValue as Float
            scaleY = it.animatedValue as Float
        }
        addListener(object : AnimatorListenerAdapter() {
            // onAnimationEnd also fires after a cancel, so the springs still run and bring the
            // view back to 1 from wherever the shrink stopped.
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                scaleXAnimation.start()
                scaleYAnimation.start()
            }
        })
    }
    valueAnimator.apply {
        duration = TOGGLE_DURATION
        start()
    }
}

/**
 * Builds, but does not start, a spring that drives one view property toward finalPosition.
 */
private fun createSpringAnimation(view: View, property: DynamicAnimation.ViewProperty, finalPosition: Float, stiffness: Float, dampingRatio: Float): SpringAnimation {
    val animation = SpringAnimation(view, property)
    val spring = SpringForce(finalPosition)
    spring.stiffness = stiffness
    spring.dampingRatio = dampingRatio
    animation.spring = spring
    return animation
}
