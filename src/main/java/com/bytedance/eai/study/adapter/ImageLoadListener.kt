/*
 * Listens to image display events for one practice task row. When the background image finishes
 * loading, it schedules a redraw of that row's blur view so the blur matches the new picture. The
 * other callbacks do nothing.
 */
package com.bytedance.eai.study.adapter

import android.graphics.drawable.Animatable
import android.net.Uri
import android.view.View
import com.bytedance.lighten.core.listener.ImageDisplayListener
import com.bytedance.lighten.core.m
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ImageLoadListener(private val holder: PracticeMakesPerfectTaskItem.ViewHolder) :
    ImageDisplayListener {

    companion object {

        @JvmStatic var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onStart(url: Uri?, obj: View?) {}

    override fun onIntermediateImageFailed(url: Uri?, throwable: Throwable?) {}

    override fun onRelease(url: Uri?) {}

    override fun onIntermediateImageSet(url: Uri?, info: m?) {}

    override fun onFailed(url: Uri?, view: View?, throwable: Throwable?) {}

    /**
     * The invalidate runs 300 ms after completion and is posted on ivItemBg's message queue, so
     * the blur view redraws once the loaded image is in place. The posted Runnable makes its own
     * PatchProxy check, separate from the one in onComplete.
     */
    override fun onComplete(uri: Uri?, view: View?, info: m?, animatable: Animatable?) {
        if (PatchProxy.proxy(arrayOf(uri, view, info, animatable), this, changeQuickRedirect, false, 15921).isSupported) {
            return
        }
        holder.ivItemBg.postDelayed(object : Runnable {
            override fun run() {
                if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 15920).isSupported) {
                    return
                }
                holder.blurringView.invalidate()
            }
        }, 300)
    }
}
