/*
 * Draws a soft shadow under the layout's children. onDraw paints a transparent rounded rectangle
 * whose paint carries a shadow layer, so only the shadow shows, and the children are drawn over it
 * afterwards.
 */
package com.bytedance.eai.guix.shape

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * A ConstraintLayout with a soft coloured shadow under its rounded bounds. setShadowColor takes
 * ARGB; an alpha of 0 (for example 0x19E588) draws no shadow.
 */
open class ShapeConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var shadowColor = Color.TRANSPARENT
    private val radius = 12 * resources.displayMetrics.density
    private val shadowRadius = 6 * resources.displayMetrics.density

    init {
        // Without this, a ViewGroup skips onDraw and no shadow would be drawn.
        setWillNotDraw(false)
    }

    fun setShadowColor(color: Int) {
        shadowColor = color
        shadowPaint.color = Color.TRANSPARENT
        // The shadow is offset downward by half its blur radius.
        shadowPaint.setShadowLayer(shadowRadius, 0f, shadowRadius / 2, color)
        invalidate()
    }

    fun getShadowColor(): Int = shadowColor

    override fun onDraw(canvas: Canvas) {
        if (Color.alpha(shadowColor) != 0) {
            // Inset by the blur radius so the blur stays inside the bounds, e.g. at density 2 a
            // 1080x300 view gives a rect from (12,12) to (1068,288).
            rect.set(shadowRadius, shadowRadius, width - shadowRadius, height - shadowRadius)
            canvas.drawRoundRect(rect, radius, radius, shadowPaint)
        }
        // Called after the shadow so the children are drawn on top of it.
        super.onDraw(canvas)
    }
}
