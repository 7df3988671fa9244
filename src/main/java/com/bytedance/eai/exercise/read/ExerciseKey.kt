/*
 * Describes one key of an exercise keyboard: its text, row, action and on-screen bounds. setBounds
 * fills the edges that hitTest, getStartX and getEndY read, so layout must call it before touch
 * handling or drawing. The upper-case flag switches between two offset pairs.
 */
package com.bytedance.eai.exercise.read

import android.content.Context
import android.graphics.RectF
import android.view.MotionEvent

import com.bytedance.eai.arch.common.toPxF

import java.util.Locale

class ExerciseKey(private val content: String,
                  val line: Int, // 所在行数
                  val action: ActionType,
                  private val offsetX: Float = 0f,
                  private val offsetY: Float = 0f,
                  private val upperCaseOffsetX: Float = 0f,
                  private val upperCaseOffsetY: Float = 0f) {
    var left = 0f
    var top = 0f
    var right = 0f
    var bottom = 0f
    var extraSpace = 0f
    var pressed = false

    fun getText(upper: Boolean): String {
        return if (upper) {
            // Uses the device's default locale, so the upper-case text can differ by locale.
            content.toUpperCase(Locale.getDefault())
        } else {
            content
        }
    }

    /**
     * Parameters come top before left, unlike RectF's left, top order.
     */
    fun setBounds(top: Float, left: Float, right: Float, bottom: Float, extraSpace: Float) {
        this.top = top
        this.left = left
        this.right = right
        this.bottom = bottom
        this.extraSpace = extraSpace
    }

    fun hitTest(ev: MotionEvent): Boolean {
        // Before setBounds every edge is 0, so the rect is empty and no touch hits.
        val rectF = RectF(left, top, right, bottom)
        return rectF.contains(ev.x, ev.y)
    }

    fun getStartX(uppercase: Boolean, context: Context): Float {
        // With left 100, an inset of 30 from toPxF and offsetX 2, this gives 132.
        return left + 15.toPxF(context) + if (!uppercase) offsetX else upperCaseOffsetX
    }

    fun getEndY(uppercase: Boolean, context: Context): Float {
        return bottom - 15.toPxF(context) + if (!uppercase) offsetY else upperCaseOffsetY
    }
}
