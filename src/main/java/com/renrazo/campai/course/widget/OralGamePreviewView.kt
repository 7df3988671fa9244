/*
 * Shows an image clipped to a rounded rectangle. setupOutline, run from init, installs an outline
 * provider that builds a rectangle from the measured size with a corner radius of roundRadius
 * converted from dp, and it turns on clipToOutline so drawing is cut to that outline.
 */
package com.renrazo.campai.course.widget

import android.content.Context
import android.graphics.Outline
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.doraemon.utility.DimenUtils

/**
 * 口说闯关预览图 有圆角ImageView
 *
 */
class OralGamePreviewView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0, var roundRadius: Float = 16f
) :
    AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        setupOutline()
    }

    private fun setupOutline() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                15588
            ).isSupported
        ) {
            return
        }
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                if (PatchProxy.proxy(
                        arrayOf(view, outline),
                        this,
                        changeQuickRedirect,
                        false,
                        15587
                    ).isSupported
                ) {
                    return
                }
                // roundRadius is read and converted each time the outline is computed, so the
                // default 16 becomes 16dp in pixels, and a changed value takes effect the next
                // time the outline is computed.
                outline.setRoundRect(
                    Rect(
                        0,
                        0,
                        view.measuredWidth,
                        view.measuredHeight
                    ), DimenUtils.dpToPxF(roundRadius)
                )
            }
        }
        clipToOutline = true
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
