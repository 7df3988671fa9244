/*
 * Connects an image loader's display callbacks to one appointment row. Once the row's background
 * image finishes loading, it points the row's blur view at that background so the blur shows the
 * loaded picture. Every other callback does nothing.
 */
package com.bytedance.eai.study.adapter

import android.graphics.drawable.Animatable
import android.net.Uri
import android.view.View

import com.bytedance.lighten.core.listener.ImageDisplayListener
import com.bytedance.lighten.core.m

class ImageCompleteListener constructor(private val holder: PreTaskAppointmentItem.ViewHolder) : ImageDisplayListener {
    override fun onStart(uri: Uri?, caller: View?) {

    }

    /**
     * The blur is attached only after a successful load, so a failed load leaves the blur view as
     * it was. The 100L value is passed to BlurView as is.
     */
    override fun onComplete(uri: Uri?, caller: View?, image: m?, animatable: Animatable?) {
        holder.blurringView.setBlurredView(
            holder.itemBg,
            100L
        )
    }

    override fun onFailed(uri: Uri?, caller: View?, throwable: Throwable?) {

    }

    override fun onIntermediateImageFailed(uri: Uri?, throwable: Throwable?) {
    }

    override fun onIntermediateImageSet(uri: Uri?, image: m?) {
    }

    override fun onRelease(uri: Uri?) {
    }


}
