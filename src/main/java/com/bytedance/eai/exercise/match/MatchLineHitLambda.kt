/*
 * Finishes a drawn match line at the point of the given motion event. It reads which row the line
 * started from, hit-tests the event's position against the other row, and hands that row's card
 * views and the hit index to the widget's flipCardsExclusive.
 */
package com.bytedance.eai.exercise.match

import android.view.MotionEvent

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import kotlinx.coroutines.CoroutineScope

class MatchLineHitLambda(
    private val widget: MatchExerciseWidget,
    private val lastLineData: ConnectionLine,
    private val motionEvent: MotionEvent
) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = PatchProxy.proxy(arrayOf<Any>(Unit), this, changeQuickRedirect, false, 9523)
        if (result.isSupported) {
            return
        }
        // topIndex is checked against the left items and bottomIndex against the right items.
        // Indices out of both ranges, such as -1 and -1, do nothing.
        val size = widget.model.leftItems.size
        val topIndex = lastLineData.topIndex
        // A line started from the top row is finished on the bottom row, and the other way round
        if (topIndex in 0 until size) {
            val bottomViewList = widget.matchView.getBottomViewList()
            val hitIndex =
                widget.model.hitTestBottom(motionEvent.x.toInt(), motionEvent.y.toInt())
            widget.flipCardsExclusive(bottomViewList, hitIndex)
        } else if (widget.model.rightItems.size > lastLineData.bottomIndex && lastLineData.bottomIndex >= 0) {
            val topViewList = widget.matchView.getTopViewList()
            val hitIndex =
                widget.model.hitTestTop(motionEvent.x.toInt(), motionEvent.y.toInt())
            widget.flipCardsExclusive(topViewList, hitIndex)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
