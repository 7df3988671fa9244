/*
 * Sends each motion event to the widget's handleTouch inside a newly launched coroutine on the
 * widget's scope, so invoke returns without waiting.
 */
package com.bytedance.eai.exercise.match

import android.view.MotionEvent

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import kotlinx.coroutines.launch

class MatchTouchLambda(internal val widget: MatchExerciseWidget) :
    Function1<MotionEvent, Unit> {
    override fun invoke(p1: MotionEvent) {
        val result = PatchProxy.proxy(arrayOf<Any>(p1), this, changeQuickRedirect, false, 9489)
        if (result.isSupported) {
            return
        }
        // Every event starts its own coroutine, so the order in which they run depends on
        // handleTouch and the scope's dispatcher.
        widget.scope.launch {
            widget.handleTouch(
                p1
            )
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
