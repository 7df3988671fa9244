/*
 * Flings, scroll state changes and touches all end in settleTo. It clamps the target page, updates
 * currentPage, and scrolls by the gap between target times page width and the current offset.
 * startOffset is the horizontal offset at the start of a touch or drag. userDragging marks a drag
 * still to be settled when scrolling goes idle.
 */
package com.bytedance.eai.study.widget.pagerrecyclerview

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Makes a RecyclerView laid out by HorizontalPageLayoutManager scroll a whole page at a time: a
 * fling or a drag of more than a quarter page moves to the next or previous page, a shorter drag
 * returns to the current one. A page reached by the user is reported to onPageChangeListener;
 * scrollToPage moves without reporting.
 */
class PagingScrollHelper {

    interface OnPageChangeListener {
        fun onPageChange(page: Int)
    }

    var onPageChangeListener: OnPageChangeListener? = null
    private var recyclerView: RecyclerView? = null
    private var startOffset = 0
    private var currentPage = 0
    private var userDragging = false

    fun attachToRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView = recyclerView ?: return
        // This replaces the RecyclerView's own fling handling and consumes the fling. Only the
        // sign of velocityX counts, so any fling moves by one page.
        recyclerView.onFlingListener = object : RecyclerView.OnFlingListener() {
            override fun onFling(velocityX: Int, velocityY: Int): Boolean {
                val page = when {
                    velocityX > 0 -> currentPage + 1
                    velocityX < 0 -> currentPage - 1
                    else -> currentPage
                }
                // Clearing the flag stops the following idle state from settling a second time.
                userDragging = false
                settleTo(page, true)
                return true
            }
        }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    userDragging = true
                    startOffset = rv.computeHorizontalScrollOffset()
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE && userDragging) {
                    userDragging = false
                    val width = pageWidth()
                    if (width <= 0) return
                    val moved = rv.computeHorizontalScrollOffset() - startOffset
                    val page = when {
                        // Example with width 1080: a quarter is 270, so moving 200 stays, 300 goes
                        // to the next page and -300 to the previous one.
                        abs(moved) < width / 4 -> currentPage
                        moved > 0 -> currentPage + 1
                        else -> currentPage - 1
                    }
                    settleTo(page, true)
                }
            }
        })
        recyclerView.setOnTouchListener { _: View, event: MotionEvent ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) startOffset = recyclerView.computeHorizontalScrollOffset()
            false
        }
    }

    /** Moves to page [page] without telling the listener. */
    fun scrollToPage(page: Int) {
        settleTo(page, false)
    }

    fun getCurrentPage(): Int = currentPage

    private fun pageCount(): Int {
        val rv = recyclerView ?: return 0
        val width = pageWidth()
        if (width <= 0) return 0
        // Ceiling division: range 2500 with width 1080 gives 3 pages.
        return (rv.computeHorizontalScrollRange() + width - 1) / width
    }

    private fun pageWidth(): Int = recyclerView?.width ?: 0

    private fun settleTo(page: Int, fromUser: Boolean) {
        val rv = recyclerView ?: return
        val count = pageCount()
        // With no measured width the count is 0, so only the lower bound applies.
        val target = if (count > 0) page.coerceIn(0, count - 1) else page.coerceAtLeast(0)
        val changed = target != currentPage
        currentPage = target
        val width = pageWidth()
        if (width > 0) {
            // Example: target 2, width 1080, offset 1000 gives dx 1160.
            val dx = target * width - rv.computeHorizontalScrollOffset()
            if (dx != 0) {
                if (fromUser) rv.smoothScrollBy(dx, 0) else rv.scrollBy(dx, 0)
            }
        }
        // The listener hears only user-driven moves that changed the page.
        if (changed && fromUser) onPageChangeListener?.onPageChange(target)
    }
}
