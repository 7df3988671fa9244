package com.renrazo.campai.guix.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

/**
 * Small attention animations for icons (the coin icon when coins are added).
 */
object LandingFinishView {

    /** The icon swells and settles (scale 1 → 1.3 → 1 in 400 ms). */
    @JvmStatic
    fun animateIcon(view: View?) {
        view ?: return
        AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.3f, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.3f, 1f)
            )
            duration = 400
            start()
        }
    }
}
