/*
 * Draws a set of connection lines and can animate flagged ones shrinking back toward their start
 * point. animateLines stores the lines. If any line has needCancelAnimation set, it starts the
 * animator that drives percentage from 1 to 0 and suspends for the same duration; otherwise it
 * resets percentage to 1. Every percentage change invalidates the view, and onDraw shortens
 * flagged lines by the current percentage while drawing the rest at full length.
 */
package com.bytedance.eai.exercise.match

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.Property
import android.view.View
import android.view.animation.PathInterpolator

import com.bytedance.eai.arch.common.toPxF
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import kotlinx.coroutines.delay

class AnimatedLinesView(context: Context) : View(context) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Used both for the animator's duration and for the delay in animateLines, so the suspending
     * call returns about when the animation ends.
     */
    private val animationDuration = 150L

    private var lines: List<ConnectionLine> = emptyList()

    private val paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        alpha = 255
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 4.toPxF(context)
    }
    /**
     * Fraction of each flagged line that gets drawn, from 1 (full length) down to 0 (only the
     * start point); after an animation it stays at 0 until something sets it again.
     */
    private var percentage = 1f
        set(value) {
            // When PatchProxy.proxy reports isSupported, the setter returns without storing the
            // value or redrawing; the other methods here return early in the same way.
            if (PatchProxy.proxy(
                    arrayOf<Any>(value),
                    this,
                    changeQuickRedirect,
                    false,
                    9418
                ).isSupported
            ) return
            field = value
            invalidate()
        }

    /**
     * The animator drives percentage through a Property object, so the private setter is used
     * directly.
     */
    private val animator = ObjectAnimator.ofFloat(this, object : Property<AnimatedLinesView, Float>(Float::class.javaObjectType, "percentage") {
        override fun get(view: AnimatedLinesView): Float = view.percentage
        override fun set(view: AnimatedLinesView, value: Float) {
            view.percentage = value
        }
    }, 1f, 0f).apply {
        // Ease-in-out curve applied across the 150 ms run from 1 to 0.
        interpolator = PathInterpolator(0.445f, 0.05f, 0.55f, 0.95f)
        duration = animationDuration
    }


    suspend fun animateLines(lines: List<ConnectionLine>) {
        if (PatchProxy.proxy(
                arrayOf(lines),
                this, changeQuickRedirect, false, 9419
            ).isSupported
        ) {
            return
        }
        this.lines = lines
        val needAnimation = this.lines.firstOrNull {
            it.needCancelAnimation
        } != null
        // Unflagged lines ignore percentage, so the animator runs only when at least one line is
        // flagged.
        if (needAnimation) {
            animator.start()
            delay(animationDuration)
        } else {
            // The setter also calls invalidate, which is what makes the newly stored lines redraw
            // in this branch.
            percentage = 1f
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (PatchProxy.proxy(
                arrayOf<Any>(canvas),
                this,
                changeQuickRedirect,
                false,
                9420
            ).isSupported
        ) return
        super.onDraw(canvas)
        lines.forEach { line ->
            paint.color = line.color
            if (line.needCancelAnimation) {
                // 需要动画
                canvas.drawLine(
                    line.startPoint.x,
                    line.startPoint.y,
                    line.startPoint.x.interpolate(line.endPoint.x),
                    line.startPoint.y.interpolate(line.endPoint.y),
                    paint
                )
            } else {
                canvas.drawLine(line.startPoint.x, line.startPoint.y, line.endPoint.x, line.endPoint.y, paint)
            }
        }
    }

    /**
     * Moves from this coordinate toward end by percentage: start 10, end 110 and percentage 0.25
     * give 10 + 100 × 0.25 = 35.
     */
    private fun Float.interpolate(end: Float): Float {
        return this + ((end - this) * percentage)
    }

    fun isAnimating(): Boolean {
        val result = PatchProxy.proxy(
            arrayOf<Any>(), this,
            changeQuickRedirect,
            false,
            9416
        )
        if (result.isSupported) return result.result as Boolean
        // Reflects only the animator, not whether any flagged lines are stored.
        return animator.isRunning
    }
}
