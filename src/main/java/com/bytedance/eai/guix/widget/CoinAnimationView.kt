package com.bytedance.eai.guix.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Point
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

/** Told when the flying coins arrive. */
interface AnimationListener {
    fun onAnimationEnd()
}

/**
 * "+count" coins that fly from the middle of the screen to target (the toolbar's coin icon),
 * then tell the listener. bigText shows the larger coin label.
 */
class CoinAnimationView(
    context: Context,
    private val target: Point?,
    count: Int,
    private val listener: AnimationListener,
    bigText: Boolean
) : FrameLayout(context) {
    val label = TextView(context)

    init {
        label.text = "+$count"
        label.textSize = if (bigText) 28f else 20f
        addView(label, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun start() {
        val anim = label.animate().setDuration(800)
        target?.let { anim.x(it.x.toFloat()).y(it.y.toFloat()) }
        anim.alpha(0.3f).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                listener.onAnimationEnd()
            }
        }).start()
    }
}
