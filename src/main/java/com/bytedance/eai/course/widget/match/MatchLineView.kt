/*
 * Draws a list of line segments and can grow the flagged ones from their start point to their end
 * by animating the percentage property from 0 to 1 over 150 ms. Setting percentage redraws the
 * view, so each animator frame repaints. isAnimation is true only while the animator runs.
 * Assigning onAnimationEnd registers a callback that fires once when the next run ends. Segments
 * without the flag are drawn in full whatever percentage is.
 */
package com.bytedance.eai.course.widget.match

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.PathInterpolator
import com.bytedance.eai.arch.common.toPxF
import com.bytedance.eai.course.exercise.match.model.LineSegment

class MatchLineView : View {

    private val paint: Paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        alpha = 255
        strokeWidth = 2.toPxF(context)
    }

    /**
     * Fraction of each animated segment to draw, from 0 to 1; the ObjectAnimator below finds this
     * setter by the name "percentage", so renaming the property breaks the animation.
     */
    var percentage = 1f
        set(value) {
            field = value
            invalidate()
        }
    var isAnimation = false
    private val animator: ObjectAnimator = ObjectAnimator.ofFloat(this, "percentage", 0f, 1f).apply {
        interpolator = PathInterpolator(0.445f, 0.05f, 0.55f, 0.95f)
        duration = 150
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                this@MatchLineView.isAnimation = true
            }

            override fun onAnimationEnd(animation: Animator) {
                this@MatchLineView.isAnimation = false
            }
        })
    }

    /**
     * Each assignment adds a separate one-shot listener, and each listener calls whatever callback
     * is current when it fires, not the one assigned with it.
     */
    var onAnimationEnd: () -> Unit = {}
        set(value) {
            field = value
            // One-shot listener: calls the callback when the next animation ends, then detaches itself
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    this@MatchLineView.onAnimationEnd()
                    animation.removeListener(this)
                }
            })
        }

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var lineList: List<LineSegment> = emptyList()

    fun setLineList(lineList: List<LineSegment>) {
        this.lineList = lineList
        // Any flagged segment restarts the animator from 0. Otherwise percentage is set to 1, and
        // its setter's invalidate is what redraws the new list.
        if (this.lineList.firstOrNull { it.needAnimation } != null) {
            animator.start()
        } else {
            percentage = 1f
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (lineSegment in lineList) {
            paint.color = lineSegment.color
            if (lineSegment.needAnimation) {
                // Only the far end moves: start (0,0), end (100,50) and percentage 0.4 draw a line
                // from (0,0) to (40,20).
                canvas.drawLine(lineSegment.start.x, lineSegment.start.y, interpolate(lineSegment.start.x, lineSegment.end.x), interpolate(lineSegment.start.y, lineSegment.end.y), paint)
            } else {
                canvas.drawLine(lineSegment.start.x, lineSegment.start.y, lineSegment.end.x, lineSegment.end.y, paint)
            }
        }
    }

    /**
     * Linear blend from a at percentage 0 to b at percentage 1.
     */
    private fun interpolate(a: Float, b: Float) = a + (b - a) * percentage
}
