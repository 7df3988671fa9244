/*
 * SurfaceView whose content is clipped to a rounded rectangle, with the corner radius taken from
 * roundRadius and converted to pixels each time the outline is computed.
 */
package com.bytedance.eai.guix.widget

import android.content.Context
import android.graphics.Outline
import android.graphics.Rect
import android.util.AttributeSet
import android.view.SurfaceView
import android.view.View
import android.view.ViewOutlineProvider
import com.bytedance.eai.arch.common.toPxF

class RoundSurfaceView constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0, var roundRadius: Float = 40f
) : SurfaceView(context, attrs, defStyleAttr) {

    init {
        applyRoundOutline()
    }

    private fun applyRoundOutline() {
        this.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // Uses the measured size, so the outline matches the view only after it has been
                // measured.
                val rect = Rect(0, 0, view.measuredWidth, view.measuredHeight)
                // roundRadius is read when the outline is built, so changing it later affects only
                // outlines computed afterwards.
                outline.setRoundRect(rect, roundRadius.toPxF())
            }
        }
        this.clipToOutline = true
    }
}
