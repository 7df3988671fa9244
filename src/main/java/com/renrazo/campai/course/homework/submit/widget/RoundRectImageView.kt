/*
 * A FrameLayout that inflates a layout holding a Fresco SimpleDraweeView and clips itself to a
 * rectangle with 12dp rounded corners. setImageUri loads a Uri through Fresco, center-cropped with
 * no fade. setImageResource sets a resource directly on the same drawee and keeps whatever
 * hierarchy it already has.
 */
package com.renrazo.campai.course.homework.submit.widget

import android.content.Context
import android.graphics.Outline
import android.graphics.Rect
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.view.SimpleDraweeView
import com.renrazo.campai.R
import com.renrazo.doraemon.utility.DimenUtils

class RoundRectImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.ex, this, true)
        outlineProvider = object: ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // Built from the measured size each time the outline is requested, so the corners
                // follow resizing; 12dp becomes 36px at density 3.
                outline.setRoundRect(Rect(0, 0, view.measuredWidth, view.measuredHeight), DimenUtils.dpToPx(12).toFloat())
            }
        }
        // Without this the outline only shapes shadows, and children would still draw square
        // corners.
        clipToOutline = true
    }

    fun setImageUri(imageUri: Uri) {
        findViewById<SimpleDraweeView>(R.id.w6).background = null
        // A fresh hierarchy is built on each call; a fade of 0 shows the image at once instead of
        // animating it in.
        val hierarchy: GenericDraweeHierarchy =
                GenericDraweeHierarchyBuilder(this.resources)
                        .setFadeDuration(0)
                        .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                        .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                        .build()
        findViewById<SimpleDraweeView>(R.id.w6).hierarchy = hierarchy

        val controller = Fresco.newDraweeControllerBuilder()
            .setUri(imageUri)
            .build()
        findViewById<SimpleDraweeView>(R.id.w6).controller = controller
    }

    fun setImageResource(resId: Int) {
        // Does not reset the hierarchy, so any center-crop hierarchy set by setImageUri stays in
        // effect.
        findViewById<SimpleDraweeView>(R.id.w6).setImageResource(resId)
    }
}
