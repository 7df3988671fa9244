package com.bytedance.eai.guix.exercise.widget.keyboard

import android.content.Context
import android.graphics.RectF
import android.view.MotionEvent
import com.bytedance.eai.arch.common.toPxF
import java.util.Locale

/**
 * One key of KeyboardView: its label, its row, what it does, and where its label sits (offsets
 * for lower and upper case). KeyboardView gives it bounds when it measures.
 */
class KeyboardKey(
    private val text: String,
    val row: Int,
    val actionType: ActionType,
    private val offsetX: Float = 0f,
    private val offsetY: Float = 0f,
    private val upperOffsetX: Float = 0f,
    private val upperOffsetY: Float = 0f
) {
    var left = 0f
    var top = 0f
    var right = 0f
    var bottom = 0f
    var scale = 1f
    var pressed = false

    fun getText(upper: Boolean): String = if (upper) text.uppercase(Locale.getDefault()) else text

    fun setBounds(top: Float, left: Float, right: Float, bottom: Float, scale: Float) {
        this.top = top
        this.left = left
        this.right = right
        this.bottom = bottom
        this.scale = scale
    }

    fun contains(ev: MotionEvent): Boolean = RectF(left, top, right, bottom).contains(ev.x, ev.y)

    fun getTextX(upper: Boolean, context: Context): Float =
        left + 15.toPxF(context) * scale + if (upper) upperOffsetX else offsetX

    fun getTextY(upper: Boolean, context: Context): Float =
        bottom - 15.toPxF(context) * scale + if (upper) upperOffsetY else offsetY
}
