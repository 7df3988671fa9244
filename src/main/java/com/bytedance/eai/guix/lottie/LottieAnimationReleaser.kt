/*
 * Holds a Lottie view and a ValueAnimator and, on release, drops the view reference and shuts the
 * animator down. If the animator is null, only the view reference is cleared.
 */
package com.bytedance.eai.guix.lottie

import android.animation.ValueAnimator
import com.airbnb.lottie.LottieAnimationView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class LottieAnimationReleaser {
    private var lottieView: LottieAnimationView? = null
    private var animator: ValueAnimator? = null

    fun release() {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 11709)
        if (proxyResult.isSupported) {
            return
        }
        lottieView = null
        animator?.apply {
            // The listeners are removed before cancel and end, so the cancel and end callbacks
            // reach no old listener.
            removeAllListeners()
            removeAllUpdateListeners()
            cancel()
            end()
        }
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
