/*
 * Builds a rounded, coloured tile: a FrameLayout clipped to a rounded-rectangle outline, with an
 * EZImageView centred inside. ImageLoaderUtils loads the image with its own rounding, and the
 * caller places the returned view.
 */
package com.bytedance.eai.game.arena.entrance.widget

import android.content.Context
import android.graphics.Outline
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.arch.common.toPxF
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.imageloader.ImageLoaderUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object RoundImageFactory {

    @JvmStatic
    var redirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun createRoundImageView(
        context: Context,
        backgroundColor: Int,
        padding: Int,
        size: Int,
        imageUrl: String,
        cornerRadius: Float,
        imageSize: Float //区别于 size
    ): View {
        val result = PatchProxy.proxy(arrayOf(context, backgroundColor, padding, size, imageUrl, cornerRadius, imageSize), null, redirect, true, 11177)
        if (result.isSupported) {
            return result.result as View
        }
        val container = FrameLayout(context)

        container.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                if (PatchProxy.proxy(arrayOf(view, outline), this, redirect, false, 11176).isSupported) {
                    return
                }
                // The outline comes from the measured size each time it is requested, so the
                // rounding follows whatever size the container is laid out at; cornerRadius goes
                // through toPxF.
                outline.setRoundRect(Rect(0, 0, view.measuredWidth, view.measuredHeight), cornerRadius.toPxF())
            }
        }
        // Without clipToOutline the outline would not clip the background and image.
        container.clipToOutline = true
        container.setBackgroundColor(backgroundColor)

        val imageView = EZImageView(context)
        // Padding is taken off both sides: size 100 with padding 10 gives an 80 by 80 image.
        val imgSize = size - padding * 2
        val params = FrameLayout.LayoutParams(imgSize, imgSize)
        params.gravity = Gravity.CENTER
        container.addView(imageView, params)

        // The image's rounding uses imageSize, independent of cornerRadius.
        ImageLoaderUtils.loadRoundImage(imageView = imageView, imageUrl = imageUrl, roundingRadius = imageSize, widthPx = size.toPx(), heightPx = size.toPx())
        return container
    }
}
