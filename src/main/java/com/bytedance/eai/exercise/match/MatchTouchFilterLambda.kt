/*
 * Filters touches for the match widget: it returns true only for an ACTION_DOWN that lands on an
 * item while the widget's mutex is not busy.
 */
package com.bytedance.eai.exercise.match

import android.view.MotionEvent

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class MatchTouchFilterLambda(private val widget: MatchExerciseWidget) :
    Function1<MotionEvent, Boolean> {
    override fun invoke(p1: MotionEvent): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(p1), this, changeQuickRedirect, false, 9485)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // The checks short-circuit from left to right, so hitTest runs only for a down event while
        // the mutex is free, and any other action returns false.
        if (widget.mutex.isBusy() || p1.actionMasked != MotionEvent.ACTION_DOWN || !widget.model.hitTest(
                p1.x.toInt(),
                p1.y.toInt()
            )
        ) {
            return false
        }
        return true
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
