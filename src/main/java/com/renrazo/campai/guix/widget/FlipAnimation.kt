/*
 * Shows a coin reward as a large number that spins once about its vertical axis, then shrinks
 * while moving towards a target point. start runs the flip (600 ms) and then the flight (500 ms)
 * in one AnimatorSet, and calls the dismiss listener when the set ends. The flight distance is
 * worked out inside a posted runnable, because it needs the text's laid-out position and size.
 */
package com.renrazo.campai.guix.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

/**
 * The coin reward popup: "+[coins]" appears in the middle, flips, then flies to [target] (the
 * toolbar's coin counter) and tells [listener] it is done. Without [animated] it is done at once.
 */
class FlipAnimation(
    context: Context,
    private val target: Point?,
    coins: Int,
    private val listener: OnDismissListener?,
    private val animated: Boolean
) : FrameLayout(context) {

    private val coinText = TextView(context).apply {
        text = "+$coins"
        textSize = 40f
        setTextColor(Color.rgb(255, 184, 0))
        gravity = Gravity.CENTER
    }

    init {
        addView(coinText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun start() {
        // Without animation the listener is called at once and nothing is posted.
        if (!animated) {
            listener?.onDismiss()
            return
        }
        val flip = ObjectAnimator.ofFloat(coinText, "rotationY", 0f, 360f).setDuration(600)
        val set = AnimatorSet()
        val fly = AnimatorSet()
        // Posting defers reading coinText's left, top and size to a later turn of the message
        // queue, after layout has set them.
        post {
            // The offset runs from the text's centre to the target: a centre at (540, 960) and a
            // target at (100, 80) give dx −440 and dy −880. A null target gives no movement, only
            // the shrink.
            val dx = (target?.x ?: 0) - (coinText.left + coinText.width / 2f)
            val dy = (target?.y ?: 0) - (coinText.top + coinText.height / 2f)
            fly.playTogether(
                ObjectAnimator.ofFloat(coinText, "translationX", 0f, if (target == null) 0f else dx),
                ObjectAnimator.ofFloat(coinText, "translationY", 0f, if (target == null) 0f else dy),
                ObjectAnimator.ofFloat(coinText, "scaleX", 1f, 0.3f),
                ObjectAnimator.ofFloat(coinText, "scaleY", 1f, 0.3f)
            )
            fly.duration = 500
            set.playSequentially(flip, fly)
            // The listener is attached to the whole set, so onDismiss fires once, after the flight
            // ends.
            set.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    listener?.onDismiss()
                }
            })
            set.start()
        }
    }
}
