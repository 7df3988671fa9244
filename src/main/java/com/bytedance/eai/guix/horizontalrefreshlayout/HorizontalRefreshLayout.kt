package com.bytedance.eai.guix.horizontalrefreshlayout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.bytedance.eai.guix.horizontalrefreshlayout.header.RefreshHeaderView
import kotlin.math.abs

/**
 * Wraps one horizontally scrolling child (a RecyclerView or a ViewPager). When the child is at its
 * left (right) end and is dragged further, the content follows the finger and the left (right)
 * header appears; releasing past the header's width starts a refresh and calls the callback, and
 * finishRefreshing() slides the content back. Each edge can be switched off (setLeftEnable /
 * setRightEnable).
 */
class HorizontalRefreshLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        const val LEFT = 0
        const val RIGHT = 1
        const val STATE_IDLE = 0
        const val STATE_DRAGGING = 1
        const val STATE_REFRESHING = 2
    }

    private var refreshMode = 0
    private var callback: RefreshCallback? = null
    private var leftHeader: View? = null
    private var rightHeader: View? = null
    private var leftEnable = false
    private var rightEnable = false
    private var state = STATE_IDLE
    private var refreshingSide = -1
    private var downX = 0f
    private var downY = 0f
    private var dragSide = -1
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val threshold = (56 * resources.displayMetrics.density).toInt()

    /** 0 is the only mode the app uses: the content moves with the pull. */
    fun setRefreshMode(mode: Int) {
        refreshMode = mode
    }

    /** Adds the header shown at the left (0) or right (1) edge. */
    fun addHeader(header: View, side: Int) {
        val params = LayoutParams(threshold, LayoutParams.MATCH_PARENT, if (side == LEFT) Gravity.START else Gravity.END)
        if (side == LEFT) {
            leftHeader?.let { removeView(it) }
            leftHeader = header
        } else {
            rightHeader?.let { removeView(it) }
            rightHeader = header
        }
        header.visibility = View.INVISIBLE
        addView(header, 0, params)
    }

    fun setRefreshCallback(callback: RefreshCallback?) {
        this.callback = callback
    }

    fun setLeftEnable(enable: Boolean) {
        leftEnable = enable
    }

    fun setRightEnable(enable: Boolean) {
        rightEnable = enable
    }

    fun isRefreshFinished(): Boolean = state != STATE_REFRESHING

    /** Ends a refresh (or a drag): the content slides back and the headers hide. */
    fun finishRefreshing() {
        state = STATE_IDLE
        refreshingSide = -1
        content()?.animate()?.translationX(0f)?.setDuration(200)?.start()
        (leftHeader as? RefreshHeaderView)?.onIdle()
        (rightHeader as? RefreshHeaderView)?.onIdle()
        leftHeader?.visibility = View.INVISIBLE
        rightHeader?.visibility = View.INVISIBLE
    }

    /** Starts a refresh of a side as a released pull does; nothing happens while one is running. */
    fun startRefreshing(side: Int) {
        if (state == STATE_REFRESHING) return
        if (side == LEFT && !leftEnable || side == RIGHT && !rightEnable) return
        state = STATE_REFRESHING
        refreshingSide = side
        val header = if (side == LEFT) leftHeader else rightHeader
        header?.visibility = View.VISIBLE
        (header as? RefreshHeaderView)?.onRefreshing()
        content()?.translationX = if (side == LEFT) threshold.toFloat() else -threshold.toFloat()
        if (side == LEFT) callback?.onLeftRefreshing() else callback?.onRightRefreshing()
    }

    private fun content(): View? {
        for (i in childCount - 1 downTo 0) {
            val child = getChildAt(i)
            if (child !== leftHeader && child !== rightHeader) return child
        }
        return null
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (state == STATE_REFRESHING) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                dragSide = -1
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                if (abs(dx) > touchSlop && abs(dx) > abs(ev.y - downY)) {
                    val child = content() ?: return false
                    if (dx > 0 && leftEnable && !child.canScrollHorizontally(-1)) dragSide = LEFT
                    if (dx < 0 && rightEnable && !child.canScrollHorizontally(1)) dragSide = RIGHT
                    if (dragSide >= 0) {
                        state = STATE_DRAGGING
                        return true
                    }
                }
            }
        }
        return false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (dragSide < 0) return super.onTouchEvent(ev)
        val header = if (dragSide == LEFT) leftHeader else rightHeader
        val dx = ev.x - downX
        when (ev.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                val pull = if (dragSide == LEFT) dx.coerceAtLeast(0f) else dx.coerceAtMost(0f)
                content()?.translationX = pull / 2
                header?.visibility = View.VISIBLE
                (header as? RefreshHeaderView)?.onDragging(abs(pull / 2) / threshold)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val side = dragSide
                dragSide = -1
                val pull = if (side == LEFT) dx.coerceAtLeast(0f) else dx.coerceAtMost(0f)
                if (abs(pull / 2) >= threshold && ev.actionMasked == MotionEvent.ACTION_UP) {
                    state = STATE_IDLE
                    startRefreshing(side)
                } else {
                    finishRefreshing()
                }
            }
        }
        return true
    }
}
