package com.renrazo.campai.course.widget

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView

/**
 * The feedback on an answered option: its background turns from [from] to [to], the result icon
 * pops in, and (with text) the labels turn from [textFrom] to [textTo].
 */
object HighlightEffects {
    private const val DURATION = 300L

    @JvmStatic
    fun playResultAnimation(view: View, from: Int, to: Int, icon: View?) {
        playResultAnimationWithText(view, from, to, icon, emptyList(), 0, 0)
    }

    @JvmStatic
    fun playResultAnimationWithText(view: View, from: Int, to: Int, icon: View?, texts: List<View>, textFrom: Int, textTo: Int) {
        val evaluator = ArgbEvaluator()
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = DURATION
            addUpdateListener {
                val f = it.animatedFraction
                view.setBackgroundColor(evaluator.evaluate(f, from, to) as Int)
                if (texts.isNotEmpty()) {
                    val color = evaluator.evaluate(f, textFrom, textTo) as Int
                    texts.forEach { t -> (t as? TextView)?.setTextColor(color) }
                }
            }
            start()
        }
        icon?.let {
            it.scaleX = 0f
            it.scaleY = 0f
            it.animate().scaleX(1f).scaleY(1f).setDuration(DURATION).start()
        }
    }
}
