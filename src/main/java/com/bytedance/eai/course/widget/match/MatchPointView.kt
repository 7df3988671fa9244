/*
 * Fills half of an oval that spans the whole view, in the color held by color, and location
 * selects which half. The location and color setters both invalidate, so a change is redrawn at
 * once.
 */
package com.bytedance.eai.course.widget.match

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.bytedance.eai.guix.GuixResources
import com.renrazo.campai.R

class MatchPointView : View {
    var location = MatchCardLocation.TOP
        set(value) {
            field = value
            invalidate()
        }

    private val paint: Paint

    var color: Int = GuixResources.getColor(R.color.match_point_default)
        set(value) {
            field = value
            paint.color = value
            invalidate()
        }

    /**
     * Runs after the color initializer above, so paint starts with the default color. The color
     * setter is not called for the initial value.
     */
    init {
        paint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = this@MatchPointView.color
        }
    }

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    }

    override fun onDraw(canvas: Canvas) {
        when (location) {
            MatchCardLocation.TOP -> {
                // Angles run clockwise from the 3 o'clock position, so sweeping from 0 to 180
                // fills the lower half of the oval.
                canvas.drawArc(0f, 0f, width.toFloat(), height.toFloat(), 0f, 180f, false, paint)
            }
            MatchCardLocation.BOTTOM -> {
                // Sweeping from 180 to 360 fills the upper half. Any other location draws nothing.
                canvas.drawArc(0f, 0f, width.toFloat(), height.toFloat(), 180f, 180f, false, paint)
            }
            else -> {
            }
        }
    }
}
