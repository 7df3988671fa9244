/*
 * Builds an ObjectAnimator that moves a view's alpha property from one value to another over a
 * given duration, without starting it.
 */
package com.bytedance.eai.exercise.oral.widget

import android.animation.ObjectAnimator
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

object AnimatorUtils {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun createAlphaAnimator(view: View, from: Float, to: Float, duration: Long) : ObjectAnimator {
        // PatchProxy.proxy with changeQuickRedirect may supply a replacement animator; when
        // isSupported is true, that result is returned instead.
        val patchResult: PatchProxyResult = PatchProxy.proxy(arrayOf(view, from, to, duration), null, changeQuickRedirect, true, 9945)
        if(patchResult.isSupported) {
            return patchResult.result as ObjectAnimator
        }
        val result = ObjectAnimator.ofFloat(view, "alpha", from, to)
        result.duration = duration
        return result
    }
}
