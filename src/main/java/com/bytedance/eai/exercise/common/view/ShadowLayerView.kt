/*
 * Draws a blurred shape as a shadow: either a rounded rectangle spanning the view's width and
 * extending offsetY past its bottom, or the largest circle centred in the view. Settings come from
 * XML attributes at construction or from setShadow later. applyPaint must run after any change so
 * the paint's colour and blur mask filter match the fields.
 */
package com.bytedance.eai.exercise.common.view

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import com.renrazo.campai.R

class ShadowLayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    /**
     * Any value other than the two companion constants makes onDraw draw nothing.
     */
    private var shapeType: Int = SHAPE_TYPE_ROUND_RECT
    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    @ColorInt
    private var shadowColor: Int = Color.TRANSPARENT
    private var blurRadius: Float = 1f
    private var cornerRadius: Float = 0f
    private var offsetX: Float = 0f
    private var offsetY: Float = 0f

    init {
        // Indices follow the order of the attribute array below
        context.obtainStyledAttributes(attrs, intArrayOf(R.attr.ch, R.attr.qz, R.attr.r0, R.attr.se, R.attr.uk, R.attr.ul)).apply {
            // Absent attributes fall back to a transparent colour, blur 1, round-rect shape, and
            // zero corner radius and offsets.
            shadowColor = getColor(4, Color.TRANSPARENT)
            blurRadius = getDimension(0, 1f)
            shapeType = getInteger(5, SHAPE_TYPE_ROUND_RECT)
            cornerRadius = getDimension(3, 0f)
            offsetX = getDimension(1, 0f)
            offsetY = getDimension(2, 0f)
            // recycle comes after all reads, because the TypedArray must not be used once
            // recycled.
            recycle()
        }

        applyPaint()
    }

    private fun applyPaint() {
        shadowPaint.color = shadowColor
        shadowPaint.maskFilter = BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL)
    }

    fun setShadow(
        offsetX: Float,
        offsetY: Float,
        blurRadius: Float,
        cornerRadius: Float,
        shapeType: Int,
        @ColorInt shadowColor: Int
    ) {
        this.shadowColor = shadowColor
        this.blurRadius = blurRadius
        this.shapeType = shapeType
        this.cornerRadius = cornerRadius
        this.offsetX = offsetX
        this.offsetY = offsetY
        // Without applyPaint, the new colour and blur would not reach the paint. This method does
        // not call invalidate, so the change appears on the next redraw.
        applyPaint()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        when (shapeType) {
            SHAPE_TYPE_ROUND_RECT -> {
                // Example: a 100×40 view with offsetY 6 fills x 0..100 and y 0..46.
                canvas.drawRoundRect(0f, 0f, width.toFloat(), height + offsetY, cornerRadius, cornerRadius, shadowPaint)
            }
            SHAPE_TYPE_CIRCLE -> {
                // The radius is half the smaller side, so a 100×40 view gets a circle of radius 20
                // centred at (50, 20).
                canvas.drawCircle(width/2f, height/2f, (width/2f).coerceAtMost(height/2f), shadowPaint)
            }
        }

    }

    companion object {
        const val SHAPE_TYPE_ROUND_RECT = 1
        const val SHAPE_TYPE_CIRCLE = 2
    }
}
