/*
 * Moves the first child's translationX with a horizontal drag from the configured edge and, on
 * release, finishes the activity or animates the content back. onInterceptTouchEvent watches each
 * gesture while the children receive it. On DOWN it notes the start point and whether it lies in
 * the edge band. On MOVE it sets dragging once the finger heads toward the centre by more than the
 * touch slop and more sideways than vertically. From then on the layout claims the events, and
 * onTouchEvent moves and releases the content.
 */
package com.bytedance.eai.uikit.swipeback

import android.app.Activity
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * Holds an activity's content. A horizontal drag that starts within 24 dp of the configured edge
 * moves the content with the finger; released past a third of the width (or flung) the activity
 * finishes, otherwise the content slides back.
 */
class SwipeBackLayout(private val activity: Activity, private val edge: SwipeBackConfig.Edge) : FrameLayout(activity) {

    var swipeEnabled = true

    /**
     * 24 dp in px, e.g. 72 at density 3.
     */
    private val edgeSize = (24 * resources.displayMetrics.density).toInt()
    private val touchSlop = ViewConfiguration.get(activity).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var tracking = false
    private var dragging = false

    private fun startsAtEdge(x: Float): Boolean =
        if (edge == SwipeBackConfig.Edge.LEFT) x <= edgeSize else x >= width - edgeSize

    /**
     * Content moves only away from its edge and at most one width; e.g. with LEFT, a down at 10
     * and the finger at 400 give 390.
     */
    private fun offsetFor(x: Float): Float {
        val dx = x - downX
        return if (edge == SwipeBackConfig.Edge.LEFT) dx.coerceIn(0f, width.toFloat()) else dx.coerceIn(-width.toFloat(), 0f)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!swipeEnabled || childCount == 0) {
            return false
        }
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                tracking = startsAtEdge(ev.x)
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> if (tracking && !dragging) {
                val dx = ev.x - downX
                val towardsCentre = if (edge == SwipeBackConfig.Edge.LEFT) dx > 0 else dx < 0
                if (towardsCentre && abs(dx) > touchSlop && abs(dx) > abs(ev.y - downY)) {
                    dragging = true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> tracking = false
        }
        // Returning true sends the children a cancel and routes the rest of the gesture to
        // onTouchEvent.
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // When no child took the DOWN, events come here directly. Running them through
        // onInterceptTouchEvent still lets a drag start, and returning true while tracking keeps
        // the gesture coming.
        if (!dragging && !(tracking && onInterceptTouchEvent(event))) {
            return super.onTouchEvent(event) || tracking
        }
        val content = getChildAt(0) ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> content.translationX = offsetFor(event.x)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                tracking = false
                val offset = abs(content.translationX)
                // A cancel always slides back; e.g. a layout 1080 px wide needs more than 360 px
                // to finish.
                if (event.actionMasked == MotionEvent.ACTION_UP && offset > width / 3f) {
                    val target = if (edge == SwipeBackConfig.Edge.LEFT) width.toFloat() else -width.toFloat()
                    content.animate().translationX(target).setDuration(150).withEndAction {
                        activity.finish()
                        // Turns off the window's own exit animation after the slide.
                        activity.overridePendingTransition(0, 0)
                    }.start()
                } else {
                    content.animate().translationX(0f).setDuration(150).start()
                }
            }
        }
        return true
    }
}
