/*
 * Stacks a full-size background view under a full-size EZImageView. loadImage sets the background
 * drawable, then hands the image view, URL and corner radius to ImageCacheUtils.loadCacheImage.
 * The background stays empty until the first loadImage call.
 */
package com.bytedance.eai.exercise.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.bytedance.eai.exercise.common.ImageCacheUtils
import com.bytedance.eai.imageloader.EZImageView
import com.renrazo.campai.R

class StrokeImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): FrameLayout(context, attrs, defStyleAttr) {
    private val backgroundView: View
    private val imageView: EZImageView

    init {
        // Both children share the same match-parent params. The background is added first, so the
        // image draws over it.
        val strokeLayout = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        backgroundView = View(context)
        addView(backgroundView, strokeLayout)


        imageView = EZImageView(context)
        addView(imageView, strokeLayout)
    }

    fun loadImage(imageUrl: String, cornerRadius: Float) {
        backgroundView.background = ContextCompat.getDrawable(context, R.drawable.gw)
        ImageCacheUtils.loadCacheImage(imageView, imageUrl, cornerRadius)
    }
}
