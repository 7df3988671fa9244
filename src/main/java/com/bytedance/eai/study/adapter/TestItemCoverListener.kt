/*
 * Image load callback for a task card background. When the background finishes loading, it points
 * the card's blur view at itemBg. Start, release, intermediate and failure events do nothing.
 */
package com.bytedance.eai.study.adapter

import android.graphics.drawable.Animatable
import android.net.Uri
import android.view.View
import com.bytedance.lighten.core.listener.ImageDisplayListener
import com.bytedance.lighten.core.m

class TestItemCoverListener(private val holder: NormalTaskTestItem.ViewHolder) : ImageDisplayListener {
    override fun onStart(uri: Uri?, view: View?) {
    }

    override fun onRelease(uri: Uri?) {
    }

    override fun onIntermediateImageFailed(uri: Uri?, throwable: Throwable?) {
    }

    override fun onIntermediateImageSet(uri: Uri?, info: m?) {
    }

    override fun onComplete(uri: Uri?, view: View?, info: m?, animatable: Animatable?) {
        // The blur source is set only on a completed load. On failure, the blur view keeps the
        // source from an earlier bind.
        holder.blurView.setBlurredView(holder.itemBg, 100)
    }

    override fun onFailed(uri: Uri?, view: View?, throwable: Throwable?) {
    }
}
