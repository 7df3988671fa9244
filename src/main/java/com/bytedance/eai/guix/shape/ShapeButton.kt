package com.bytedance.eai.guix.shape

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text button drawn as a rounded, filled shape (pill by default). When disabled it is drawn at
 * half opacity.
 */
open class ShapeButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val shape = GradientDrawable()
    private var cornerRadius = -1f

    init {
        gravity = Gravity.CENTER
        if (background == null) {
            shape.setColor(0xFFFF6B00.toInt())
            background = shape
        }
        refreshDrawableState()
    }

    /** Fill colour of the shape. */
    fun setSolidColor(color: Int) {
        shape.setColor(color)
        background = shape
    }

    /** Corner radius in px; a negative radius makes a pill. */
    fun setCornerRadius(radius: Float) {
        cornerRadius = radius
        applyRadius()
    }

    fun setStroke(width: Int, color: Int) {
        shape.setStroke(width, color)
        background = shape
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        applyRadius()
    }

    private fun applyRadius() {
        shape.cornerRadius = if (cornerRadius >= 0f) cornerRadius else height / 2f
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        alpha = if (enabled) 1f else 0.5f
    }
}
