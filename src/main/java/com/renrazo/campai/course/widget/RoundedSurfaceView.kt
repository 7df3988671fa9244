/*
 * Clips a SurfaceView to a rounded rectangle through its outline, with a corner radius of a tenth
 * of the view's width.
 */
package com.renrazo.campai.course.widget

import android.content.Context
import android.graphics.Outline
import android.view.SurfaceView
import android.view.View
import android.view.ViewOutlineProvider

/** The camera preview surface, clipped to rounded corners. */
class RoundedSurfaceView(context: Context?) : SurfaceView(context) {
    init {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // Recomputed from the current size, so a 300px-wide view gets 30px corners.
                outline.setRoundRect(0, 0, view.width, view.height, view.width / 10f)
            }
        }
        // Without this the outline would only shape shadows, not clip what the view draws.
        clipToOutline = true
    }
}
