/*
 * Reverses the ObjectAnimator passed to the constructor whenever the watched animation ends, and
 * leaves the start, repeat and cancel callbacks empty.
 */
package com.bytedance.eai.plugin.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ReverseOnAnimationEndSecond(private val animator: ObjectAnimator) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator?) {
        if (PatchProxy.proxy(arrayOf<Any?>(animation), this, changeQuickRedirect, false, 15089).isSupported) {
            return
        }
        // This also runs after a cancel, because Android calls onAnimationEnd once
        // onAnimationCancel has returned.
        animator.reverse()
    }

    override fun onAnimationCancel(animation: Animator?) {

    }

    override fun onAnimationRepeat(animation: Animator?) {

    }

    override fun onAnimationStart(animation: Animator?) {

    }
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
