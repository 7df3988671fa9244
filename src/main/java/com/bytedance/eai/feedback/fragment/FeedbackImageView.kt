/*
 * A rounded, clipped frame that shows either the s5 placeholder or a chosen image file in the s3
 * drawee, with s4 acting as a delete control over the image. setImage, a delete tap and
 * resetToPlaceholder each flip s4 and s5 to opposite visibilities, and isPlaceholderShown reads s5
 * as the current state. All child lookups go through findCachedView.
 */
package com.bytedance.eai.feedback.fragment

import android.content.Context
import android.graphics.Outline
import android.graphics.Rect
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import com.bytedance.eai.arch.common.toPxF
import com.bytedance.eai.uikit.widget.ThrottledClickListener
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.view.SimpleDraweeView
import com.renrazo.campai.R
import java.io.File

class FeedbackImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Called after the internal reset on a throttled delete tap, and receives the s4 view rather
     * than this frame. When it is null, the reset still happens.
     */
    var onDeleteClick: OnClickListener? = null
    private var viewCache: MutableMap<Int, View>? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.f1, this, true)
        findCachedView<RelativeLayout>(R.id.s4).setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(it: View?) {
                findCachedView<SimpleDraweeView>(R.id.s3).setBackgroundResource(R.drawable.hy)
                // Dropping the controller detaches the loaded image, so only the hy background
                // remains.
                findCachedView<SimpleDraweeView>(R.id.s3).controller = null
                findCachedView<RelativeLayout>(R.id.s4).visibility = View.INVISIBLE
                findCachedView<ImageView>(R.id.s5).visibility = View.VISIBLE
                onDeleteClick?.onClick(findCachedView<RelativeLayout>(R.id.s4))
            }
        })
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The outline is built from the measured size, with 12.toPxF() as the corner
                // radius.
                val rect = Rect(0, 0, view.measuredWidth, view.measuredHeight)
                outline.setRoundRect(rect, 12.toPxF())
            }
        }
        // Without clipping, the outline only shapes shadows. With it, the image corners are
        // actually cut round.
        clipToOutline = true
    }

    fun setDeleteCallback(onDeleteClick: OnClickListener) {
        this.onDeleteClick = onDeleteClick
    }

    /**
     * 显示待提交的图片
     */
    fun setImage(image: File) {
        // Clears the hy background that a previous delete may have set.
        findCachedView<SimpleDraweeView>(R.id.s3).background = null
        // A new hierarchy is built on every call with zero fade, so the file appears at once,
        // center-cropped.
        val hierarchy = GenericDraweeHierarchyBuilder(resources)
                .setFadeDuration(0)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .build()
        findCachedView<SimpleDraweeView>(R.id.s3).hierarchy = hierarchy
        val controller = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.fromFile(image))
                .build()
        findCachedView<SimpleDraweeView>(R.id.s3).controller = controller
        findCachedView<ImageView>(R.id.s5).visibility = View.INVISIBLE
        findCachedView<RelativeLayout>(R.id.s4).visibility = View.VISIBLE
    }

    /**
     * 显示占位图
     */
    fun resetToPlaceholder() {
        // Also re-shows the frame itself. The drawee controller is left untouched.
        visibility = View.VISIBLE
        findCachedView<ImageView>(R.id.s5).visibility = View.VISIBLE
        findCachedView<RelativeLayout>(R.id.s4).visibility = View.INVISIBLE
    }

    fun isPlaceholderShown(): Boolean {
        return findCachedView<ImageView>(R.id.s5).visibility == View.VISIBLE
    }

    // Looks up a child view by id, caching the result
    fun <T : View> findCachedView(id: Int): T {
        viewCache = viewCache ?: HashMap()
        // On a miss, findViewById runs once and its result is stored. An entry of the wrong type
        // fails the safe cast, so the view is looked up again.
        return viewCache!![id] as? T ?: (findViewById<T>(id).also { viewCache!![id] = it })
    }
}
