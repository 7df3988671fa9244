/*
 * Shows each integer frame of the right score animator as text in the given TextView.
 */
package com.bytedance.eai.game.arena.battle

import android.animation.ValueAnimator
import android.widget.TextView

/**
 * 右侧得分更新监听器
 */
class SecondScoreTextUpdater(private val textView: TextView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        textView.text = animation.animatedValue.toString()
    }
}
