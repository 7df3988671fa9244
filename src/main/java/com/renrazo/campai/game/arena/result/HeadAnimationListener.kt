/*
 * Forwards a ValueAnimator's float progress on every frame to scaleResultView of the head view it
 * was built with.
 */
package com.renrazo.campai.game.arena.result

import android.animation.ValueAnimator
import com.renrazo.campai.game.arena.result.widget.ArenaAnimationHeadView

class HeadAnimationListener(private val view: ArenaAnimationHeadView): ValueAnimator.AnimatorUpdateListener{
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val progress = animation.animatedValue as Float
        view.scaleResultView(progress)
    }
}
