/*
 * When the animation starts, this listener scrolls the sentence list out and back on a coroutine.
 * When it ends, the listener resets the container, reopens touch and reverses the given animator.
 * After three seconds it calls onTouchableChanged(true), unless handlerOf().answered is true by
 * then.
 */
package com.bytedance.eai.plugin.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.uikit.utils.getViewScope
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * description: 用于控制Animator的监听
 */
class PictureBookAnimatorListener(private val container: ChinesePictureBookContainer,
                                  private val animator: ObjectAnimator) :
        Animator.AnimatorListener {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    override fun onAnimationEnd(animation: Animator?) {
        if (PatchProxy.proxy(arrayOf<Any?>(animation), this, changeQuickRedirect, false, 15096).isSupported) {
            return
        }
        container.resetState()
        container.mIsTouchable = true
        animator.reverse()
        // handlerOf() is read again inside the task, so answered is checked when the 3000 ms delay
        // expires, not when the animation ends.
        container.handlerOf().postDelayed(3000L) {
            if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 15091).isSupported) {
                return@postDelayed
            }
            val handler = container.handlerOf()
            if (!handler.answered) {
                container.onTouchableChanged(true)
            }
        }
    }

    /**
     * Android calls onAnimationEnd right after onAnimationCancel, so the reset, the reverse and
     * the delayed check still follow a cancel.
     */
    override fun onAnimationCancel(animation: Animator?) {
        container.mIsTouchable = true
    }

    override fun onAnimationRepeat(animation: Animator?) {

    }

    override fun onAnimationStart(animation: Animator?) {
        if (PatchProxy.proxy(arrayOf<Any?>(animation), this, changeQuickRedirect, false, 15095).isSupported) {
            return
        }
        // Timeline from the start: at 720 ms the list scrolls right by 1500.toPx() minus the
        // container width over 920 ms, and at 2560 ms it scrolls back by the opposite amount. For
        // example, if toPx gives 4500 and -4500 and the width is 1080, the list moves 3420 px out,
        // pauses for 920 ms, then moves 3420 px back.
        container.getViewScope().launch {
            delay(720L)
            container.findCachedView(R.id.sentence_list).also {
                (it as RecyclerView).smoothScrollBy(1500.toPx() - container.width, 0, DecelerateInterpolator(), 920)
            }
            delay(1840L)
            container.findCachedView(R.id.sentence_list).also {
                (it as RecyclerView).smoothScrollBy((-1500).toPx() + container.width, 0, DecelerateInterpolator(), 920)
            }
        }
    }

}
