/*
 * Stacks a full-size plain View under an EZImageView, so the drawable set on the first is drawn
 * behind the loaded image. loadImage sets that drawable and passes the URL and ratio to
 * CourseImageLoader.
 */
package com.bytedance.eai.course.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.bytedance.eai.course.utils.CourseImageLoader
import com.bytedance.eai.imageloader.EZImageView
import com.renrazo.campai.R

class StrokeImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val strokeView: View
    private val imageView: EZImageView

    init {
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

        strokeView = View(context)
        // Adding the stroke view first places it under the image view in drawing order, and both
        // share the same match-parent params.
        addView(strokeView, params)
        imageView = EZImageView(context)
        addView(imageView, params)
    }

    fun loadImage(url: String, ratio: Float) {
        // The background is applied again on each loadImage call, not in init.
        strokeView?.background = ContextCompat.getDrawable(context, R.drawable.f4)
        CourseImageLoader.loadImage(imageView, url, ratio)
    }
}
