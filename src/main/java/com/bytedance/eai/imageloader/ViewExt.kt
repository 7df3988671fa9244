/*
 * Runs a block on a view once it has a usable size: at once when a size is already known,
 * otherwise after attach or the next layout pass. The block's argument is false for immediate runs
 * and true for deferred ones. A deferred run happens at most once and is dropped if the view still
 * has zero width or height.
 */
package com.bytedance.eai.imageloader

import android.os.Build
import android.view.View
import android.view.ViewTreeObserver

fun <T : View> T.whenWidthReady(
    block: T.(isAttachedToWindow: Boolean) -> Unit,
    widthPx: Int = 0,
    heightPx: Int = 0,
    needFormat: Boolean = true
): T {
    // Each early return runs the block synchronously with false.
    if (!needFormat) {
        block(false)
        return this
    }
    if (widthPx > 0 && heightPx > 0) {
        block(false)
        return this
    }
    // MATCH_PARENT and WRAP_CONTENT are negative constants, so only fixed layout sizes pass this
    // check.
    if (layoutParams != null && layoutParams.width > 0 && layoutParams.height > 0) {
        block(false)
        return this
    }
    if (this.width > 0 && this.height > 0) {
        block(false)
        return this
    }

    fun invokeReady() {
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener is removed before the size check, so it fires once; if the size is
                // still zero, the block never runs.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (this@whenWidthReady.width > 0 && this@whenWidthReady.height > 0) {
                    block(true)
                }
            }
        })
    }

    // A detached view waits for attach first, while below KITKAT the code registers for layout
    // directly.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !isAttachedToWindow) {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                removeOnAttachStateChangeListener(this)
                if (this@whenWidthReady.width > 0 && this@whenWidthReady.height > 0) {
                    block(true)
                } else {
                    invokeReady()
                }
            }

            override fun onViewDetachedFromWindow(v: View) {}
        })
    } else {
        invokeReady()
    }
    return this
}
