/*
 * Draws a video cover: a solid background with a centered play icon, over which setImageUri places
 * a full-size poster image. The cover layer drives it through the CoverView contract, showing it
 * for the cover state and removing it from layout for replay.
 */
package com.bytedance.eai.course.video.layer.poster

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.imageloader.ImageLoaderUtils
import com.bytedance.eai.ttvideo.layer.cover.CoverContract
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R

class PosterView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), CoverContract.CoverView {

    init {
        setBackgroundColor(context.resources.getColor(R.color.rl))
        val playIconView = ImageView(context)
        playIconView.setImageResource(R.drawable.ih)
        // The 32 by 32 size is converted to pixels with toPx for this context before use.
        val iconWidth = 32
        val iconHeight = 32
        addView(
            playIconView,
            LayoutParams(iconWidth.toPx(context), iconHeight.toPx(context)).apply {
                gravity = Gravity.CENTER
            }
        )
    }

    override fun setImageUri(uriString: String?) {
        if (PatchProxy.proxy(arrayOf(uriString), this, changeQuickRedirect, false, 8065).isSupported) {
            return
        }

        // Each call adds a new image view after the earlier children, so the poster, filling the
        // parent, is drawn over the play icon; repeated calls stack further views.
        val posterView = EZImageView(context)
        // the cover is requested in webp format through the URI suffix
        val imageUrl = "${uriString}:0:0.webp"
        ImageLoaderUtils.loadImage(posterView, imageUrl)
        val parms = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        ).apply {
            gravity = Gravity.CENTER
        }
        addView(posterView, parms)
    }

    override fun showCover() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 8067).isSupported) {
            return
        }
        visibility = View.VISIBLE
    }

    override fun showReplay() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 8066).isSupported) {
            return
        }
        // GONE rather than INVISIBLE, so the poster also gives up its layout space during replay.
        visibility = View.GONE
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
