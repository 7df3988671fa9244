package com.renrazo.campai.guix.motion

import android.view.View

/**
 * Switches from one card to the one lying under it: the first slides out (to the right after a
 * right answer, to the left after a wrong one) and fades, uncovering the second.
 */
object ViewTransitioner {
    private const val DURATION = 300L

    @JvmStatic
    fun transition(first: View, second: View, toRight: Boolean, listener: TransitionListener?) {
        listener?.onTransitionStart()
        second.visibility = View.VISIBLE
        val distance = (if (first.width > 0) first.width else first.resources.displayMetrics.widthPixels).toFloat()
        first.animate()
            .translationX(if (toRight) distance else -distance)
            .alpha(0f)
            .setDuration(DURATION)
            .setInterpolator(AnimationConfig.Interpolators.defaultInterpolator())
            .withEndAction { listener?.onTransitionEnd(first, second) }
            .start()
    }
}
