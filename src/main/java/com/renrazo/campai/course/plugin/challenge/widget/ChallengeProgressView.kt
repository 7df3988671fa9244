/*
 * Shows challenge progress as a scrolling number, a "/total" label and a bar. The bar's fill width
 * and an ImageView's left margin both follow the fraction curProgress / total. setProgress
 * animates from the fraction stored in progress to the new one, and the bar work is posted to the
 * fill view so that widths are read after layout. The fill FrameLayout is clipped once, in init,
 * to a rounded rectangle.
 */
package com.renrazo.campai.course.plugin.challenge.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Outline
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.renrazo.campai.R
import com.renrazo.campai.guix.motion.AnimationConfig
import com.renrazo.campai.guix.widget.ScrollingNumView
import com.renrazo.doraemon.utility.DimenUtils
import com.ss.android.agilelogger.Logger
import kotlin.math.abs

class ChallengeProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    companion object {
        private const val TAG = "ChallengeProgressView"
    }

    /**
     * Last fraction passed to animateProgress, used as the start value of the next animation.
     */
    private var progress : Float = 0.0f

    init {
        LayoutInflater.from(context).inflate(R.layout.rz_d4, this, true)
        initViews()
    }

    /**
     * Uses a rectangle of the view's measured size with 8 dp corners; with clipToOutline set in
     * initViews, children are clipped to it.
     */
    class RoundedOutlineProvider internal constructor() : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(Rect(0, 0, view.measuredWidth, view.measuredHeight), DimenUtils.dpToPx(8).toFloat())
        }
    }

    private fun initViews() {
        val roundedOutlineProvider = RoundedOutlineProvider()
        findViewById<FrameLayout>(R.id.qu).outlineProvider = roundedOutlineProvider
        findViewById<FrameLayout>(R.id.qu).clipToOutline = true

        findViewById<ScrollingNumView>(R.id.a4m).applyTextStyle(20, R.color.sl, 30)
    }

    fun setProgress(curProgress: Int, total: Int) {
        // Scrolls the number from its current target to curProgress.
        findViewById<ScrollingNumView>(R.id.a4m).animateTo(findViewById<ScrollingNumView>(R.id.a4m).targetNum, curProgress)

        findViewById<TextView>(R.id.aay).text = "/${total}"

        // Float division, so 3 of 10 gives 0.3 rather than 0.
        val newProgress = curProgress.toFloat() / total
        animateProgress(progress, newProgress)
        progress = newProgress
    }

    private fun animateProgress(startValue: Float, endValue: Float) {
        Logger.d(TAG, "startAnimation --> "
                + " start:${startValue} "
                + " end:${endValue} ")

        // Equal values skip the animator and only place the bar, for example on a first call with
        // 0 progress.
        if (startValue == endValue) {
            findViewById<FrameLayout>(R.id.qu).post(object : Runnable {
                override fun run() {
                    setPosition(endValue)
                }
            })
            return
        }
        findViewById<FrameLayout>(R.id.qu).post(object : Runnable {
            override fun run() {
                val valueAnimator = ValueAnimator.ofFloat(startValue, endValue)
                valueAnimator.addUpdateListener { animation ->
                    val value = animation.animatedValue as Float
                    setPosition(value)
                }
                // Duration is 500 ms per whole unit of change: going from 0.2 to 0.4 takes (0.2 ×
                // 500) = 100 ms.
                valueAnimator.duration = (abs(endValue - startValue) * 500).toLong()
                valueAnimator.interpolator = AnimationConfig.Interpolators.defaultInterpolator()
                valueAnimator.start()

            }

        })


    }

    private fun setPosition(percent: Float) {
        // Usable length is the width of the View minus half the ImageView's width. With 600 and 40
        // this is 580, so 0.5 gives a fill width and left margin of 290.
        val widthSum = findViewById<View>(R.id.a2h).width - findViewById<ImageView>(R.id.a1k).width / 2
        val widthView = (widthSum * percent).toInt()
        var l = findViewById<FrameLayout>(R.id.qu).layoutParams
        l.width = widthView
        findViewById<FrameLayout>(R.id.qu).layoutParams = l

        var p = findViewById<ImageView>(R.id.a1k).layoutParams as LayoutParams
        p.leftMargin = widthView
        findViewById<ImageView>(R.id.a1k).layoutParams = p

        Logger.d(TAG, "setPosition() -->"
                + " realProgress.width:${findViewById<View>(R.id.a2h).width} "
                + "    percent:${percent} "
                + " widthSum:${widthSum}"
                + "     widthView:${widthView} ")

    }

}
