/*
 * Covers a video with a solid background colour and a centred 32-by-32 icon, lays a full-size
 * image over both when setImageUri is called, and switches itself between VISIBLE and GONE when
 * the CoverVisibility.Listener show and hide calls arrive.
 */
package com.bytedance.eai.course.video.layer.cover

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.imageloader.ImageLoaderUtils
import com.renrazo.campai.R

class VideoCoverView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), CoverVisibility.Listener {

    init {
        setBackgroundColor(context.resources.getColor(R.color.qg))
        ImageView(context).apply {
            setImageResource(R.drawable.gk)
            // The icon is added first, so any image added later by setImageUri is drawn above it
            // in the FrameLayout.
            addView(
                this, LayoutParams(32.toPx(context), 32.toPx(context)).apply { gravity = Gravity.CENTER }
            )
        }
    }

    override fun setImageUri(uriString: String) {
        addView(
            EZImageView(context).apply {
                // The suffix is appended to the passed string unchanged, and each call adds a new
                // image view instead of replacing an earlier one.
                ImageLoaderUtils.loadImage(this, uriString + ":0:0.webp")
            },
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
                gravity = Gravity.CENTER
            })
    }

    override fun hide() {
        visibility = GONE
    }

    override fun show() {
        visibility = VISIBLE
    }
}
