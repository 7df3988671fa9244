/*
 * Once the watched animation ends, this listener calls reverse() on the ObjectAnimator given at
 * construction, and it ignores the start, repeat and cancel callbacks.
 */
package com.bytedance.eai.plugin.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ReverseOnAnimationEndAlt(private val animator: ObjectAnimator) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator?) {
        if (PatchProxy.proxy(arrayOf<Any?>(animation), this, changeQuickRedirect, false, 15088).isSupported) {
            return
        }
        // reverse() plays backward from the current position; because cancel is followed by
        // onAnimationEnd, a cancelled run is reversed too.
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
