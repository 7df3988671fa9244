/*
 * Draws a rounded rectangle with a vertical gradient fill and an optional gradient border stroke.
 * The init block reads colors, corner radius and border width from XML attributes. onSizeChanged
 * builds both LinearGradient shaders from the measured size, and onDraw paints with them, so the
 * shaders exist only after the first size change. A single Paint serves both the fill and the
 * stroke, and its style and shader are reset before each shape is drawn.
 */
package com.bytedance.eai.guix.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R

class GradientBorderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    private var fillStartColor: Int = 0

    private var fillEndColor: Int = 0

    private val cornerRadius: Float

    private val borderWidth: Float

    private val borderStartColor: Int

    private val borderEndColor: Int

    private val paint: Paint

    private var fillGradient: LinearGradient? = null

    private var borderGradient: LinearGradient? = null

    /**
     * Attribute indices in the requested array: 5 and 3 are the fill start and end colors (default
     * white), 4 the corner radius, 2 the border width (default 0, meaning no border), and 1 and 0
     * the border start and end colors.
     */
    init {
        val ta: TypedArray = context.obtainStyledAttributes(
            attrs,
            intArrayOf(R.attr.lc, R.attr.ld, R.attr.le, R.attr.lf, R.attr.lg, R.attr.lh)
        )
        fillStartColor = ta.getColor(5, Color.WHITE)
        fillEndColor = ta.getColor(3, Color.WHITE)
        cornerRadius = ta.getDimension(4, 0f)
        borderWidth = ta.getDimension(2, 0f)
        borderStartColor = ta.getColor(1, 0xFFFFFF)
        borderEndColor = ta.getColor(0, 0xFFFFFF)
        ta.recycle()
        paint = Paint()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        if (PatchProxy.proxy(arrayOf(w, h, oldw, oldh), this, patchRedirect, false, 9049).isSupported) {
            return
        }
        super.onSizeChanged(w, h, oldw, oldh)
        // The fill gradient runs top to bottom. The border gradient runs diagonally along the
        // stroke's centerline, from (borderWidth/2, borderWidth/2) to the opposite corner inset by
        // the same amount.
        fillGradient = LinearGradient(
            0f, 0f,
            0f, measuredHeight.toFloat(),
            fillStartColor, fillEndColor, Shader.TileMode.CLAMP
        )
        borderGradient = LinearGradient(
            borderWidth / 2f, borderWidth / 2f,
            measuredWidth - borderWidth / 2f, measuredHeight - borderWidth / 2f,
            borderStartColor, borderEndColor, Shader.TileMode.CLAMP
        )
    }

    override fun onDraw(canvas: Canvas) {
        if (PatchProxy.proxy(arrayOf<Any>(canvas), this, patchRedirect, false, 9050).isSupported) {
            return
        }
        super.onDraw(canvas)
        // A fill start color of 0, fully transparent, skips the fill whatever the end color is.
        if (fillStartColor != 0) {
            paint.style = Paint.Style.FILL
            paint.shader = fillGradient
            canvas.drawRoundRect(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat(), cornerRadius, cornerRadius, paint)
        }
        // A stroke is centered on its path, so insetting by half the border width keeps it inside
        // the view: a 4-pixel border on a 100-pixel-wide view spans x 2 to 98. Anti-aliasing set
        // here stays on for later fills because the paint is shared.
        if (borderWidth > 0) {
            paint.shader = borderGradient
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = borderWidth
            paint.isAntiAlias = true
            canvas.drawRoundRect(
                borderWidth / 2f, borderWidth / 2f,
                measuredWidth - borderWidth / 2f, measuredHeight - borderWidth / 2f,
                cornerRadius, cornerRadius, paint
            )
        }
    }
}
