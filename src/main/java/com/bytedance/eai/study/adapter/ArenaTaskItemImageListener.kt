/*
 * Handles cover-image display events for an arena row. Only a completed display acts: it points
 * the row's blur view at the cover image with the value 100. Start, release, failure and
 * intermediate events are ignored.
 */
package com.bytedance.eai.study.adapter

import android.graphics.drawable.Animatable
import android.net.Uri
import android.view.View
import com.bytedance.lighten.core.listener.ImageDisplayListener
import com.bytedance.lighten.core.m

class ArenaTaskItemImageListener(val holder: ArenaTaskItem.ViewHolder) : ImageDisplayListener {
    override fun onRelease(uri: Uri?) { }
    override fun onStart(uri: Uri?, view: View?) { }
    override fun onFailed(uri: Uri?, view: View?, throwable: Throwable?) { }
    override fun onIntermediateImageFailed(uri: Uri?, throwable: Throwable?) { }
    override fun onIntermediateImageSet(uri: Uri?, info: m?) { }
    override fun onComplete(uri: Uri?, view: View?, info: m?, animatable: Animatable?) {
        holder.blurringView.setBlurredView(holder.coverImage, 100)
    }

}
