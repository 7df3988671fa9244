/*
 * A Lottie view that cleans up when it leaves the window. It runs the normal detach first, then
 * releases any LottieAnimationReleaser stored as this view's tag under R.id.zz, and finally
 * rewinds the displayed frame to 0.
 */
package com.bytedance.eai.guix.lottie

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R

class KYLottieAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr) {

    public override fun onDetachedFromWindow() {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 11700)
        if (proxyResult.isSupported) {
            return
        }
        super.onDetachedFromWindow()
        val releaser = getTag(R.id.zz)
        // The type check skips a missing tag or a tag of any other type.
        if (releaser is LottieAnimationReleaser) {
            releaser.release()
        }
        frame = 0
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
