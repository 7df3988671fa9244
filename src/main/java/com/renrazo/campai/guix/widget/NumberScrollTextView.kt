package com.renrazo.campai.guix.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A number that counts up to the value set as its text when [startScrollAnimation] runs.
 * Offset type 0 counts from 0; any other type counts the last half of the way.
 */
class NumberScrollTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    private var offsetType = 0
    private var animator: ValueAnimator? = null

    fun setOffsetType(type: Int) {
        offsetType = type
    }

    fun startScrollAnimation() {
        val target = text?.toString()?.trim()?.toIntOrNull() ?: return
        val start = if (offsetType == 0) 0 else target / 2
        animator?.cancel()
        animator = ValueAnimator.ofInt(start, target).apply {
            duration = 800
            addUpdateListener { text = (it.animatedValue as Int).toString() }
            start()
        }
    }
}
