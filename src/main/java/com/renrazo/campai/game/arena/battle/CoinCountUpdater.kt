/*
 * Writes each animated value as text into the given TextView, so an int animator shows a running
 * count.
 */
package com.renrazo.campai.game.arena.battle

import android.animation.ValueAnimator
import android.widget.TextView

class CoinCountUpdater(private val view: TextView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val animatedValue = animation.animatedValue
        view.text = animatedValue.toString()
    }
}
