/*
 * Shows a temporary encouragement overlay for an oral result. It adds a CommonEncourageView to the
 * receiver group, then runs EncourageAnimator on it with the tag and score. It removes the view
 * after a fixed wait, so the calling coroutine stays suspended for the whole display.
 */
package com.bytedance.eai.exercise

import android.view.ViewGroup
import com.bytedance.eai.arch.common.toPxF
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.exercise.common.encourage.CommonEncourageView
import com.bytedance.eai.exercise.common.encourage.EncourageAnimator
import com.bytedance.eai.exercise.oral.OralResultTag
import kotlinx.coroutines.delay

interface EncourageHost {
    suspend fun ViewGroup.showEncourageView(layoutParams: ViewGroup.LayoutParams, tag: OralResultTag, scoreText: Int) {
        val encourageView = CommonEncourageView(context).apply {
            clipChildren = false
            translationX = 18.toPxF()
            translationY = (-16).toPxF()
        }
        // Both the view and this parent stop clipping, so the view, shifted by 18 and -16 toPxF
        // units, can draw past the parent's edges.
        clipChildren = false
        addView(encourageView, layoutParams)
        Logger2.info("TextOral", "showEncourageView")
        EncourageAnimator.showOralEncourage(encourageView, tag, scoreText)
        // The 1600 ms wait is what keeps the view on screen; it is removed only after this.
        delay(1600L)
        removeView(encourageView)
    }
}
