/*
 * Shows a horizontally paged strip of course items, four per page, and keeps one item selected.
 * populate builds the child views inside the given LinearLayout and stores the page geometry
 * through setup; it has to run before any touch, because pageWidth starts at 0 and is used as a
 * divisor. Touches are tracked from ACTION_DOWN, and on ACTION_UP the view snaps to a whole page
 * and moves the selection onto that page. Taps and selectPosition also change the selection, and
 * each change is reported to the OnSelectListener with true for touch actions and false for
 * programmatic ones.
 */
package com.renrazo.campai.study.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import com.bytedance.common.utility.j
import com.renrazo.campai.guix.widget.DebouncedClickListener
import com.renrazo.campai.study.home.CourseItem
import com.renrazo.doraemon.utility.DimenUtils
import kotlin.math.abs

class ScheduleScrollView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : HorizontalScrollView(context, attributeSet, defStyleAttr) {

    /**
     * Width of one item: what j.a returns minus 35dp, divided by four, so four items fill a page.
     */
    private var itemWidth: Int? = null

    private var selectedIndex = 0
    private var touchDownScroll = 0
    private var pageIndex = 0
    private var atEdge = false

    /**
     * Kept in step with the horizontal offset by onScrollChanged and read by the touch handlers.
     */
    private var scrollX = 0
    private var pageWidth = 0
    private var pageCount = 0
    private var contentWidth = 0
    /**
     * Minimum drag distance for a release to count as a page change.
     */
    private var swipeThreshold = DimenUtils.dpToPx(30)

    private var listener: OnSelectListener? = null
    private val items = mutableListOf<ScheduleItemView>()

    init {
        itemWidth =
            (j.a(context) - DimenUtils.dpToPx(35)) / 4
    }

    /**
     * Children are laid out as a 24dp spacer, one itemWidth slot per course and an 11dp spacer;
     * contentWidth adds up the same widths, so the edge check compares against the strip's real
     * length.
     */
    fun populate(courses: List<CourseItem>, content: LinearLayout, listener: OnSelectListener) {
        content.removeAllViews()
        items.clear()

        /* leading empty view */
        contentWidth += DimenUtils.dpToPx(24)

        val lParams = LinearLayout.LayoutParams(DimenUtils.dpToPx(24), ViewGroup.LayoutParams.WRAP_CONTENT)
        val leadingEmpty = View(context)
        content.addView(leadingEmpty, lParams)

        for (course in courses) {
            contentWidth += itemWidth!!
            val layoutParams = LinearLayout.LayoutParams(
                itemWidth!!,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            val itemView = ScheduleItemView(context).apply {
                setOnClickListener(object : DebouncedClickListener() {
                    override fun onDebouncedClick(v: View?) {
                        // v is the clicked item view, which selectItem matches back to its index
                        // in items.
                        this@ScheduleScrollView.selectItem(v!!)
                    }
                })
                setData(course)
                items.add(this)
            }

            content.addView(
                itemView,
                layoutParams
            )
        }

        contentWidth += DimenUtils.dpToPx(11)
        val tParams = LinearLayout.LayoutParams(DimenUtils.dpToPx(11), ViewGroup.LayoutParams.WRAP_CONTENT)
        val trailingEmpty = View(context)
        content.addView(trailingEmpty, tParams)

        // The page width is four item widths, and pageCount receives the number of courses, which
        // computeRange treats as the item count.
        setup(itemWidth!! * 4,
            contentWidth,
            courses.size,
            listener
        )
    }

    /**
     * Rebinds the existing views in order without rebuilding them; courses must not be longer than
     * the list given to populate, or items[i] throws.
     */
    fun updateCourses(courses: List<CourseItem>) {
        for (i in courses.indices) {
            items[i].setData(courses[i])
        }
    }

    /**
     * Programmatic selection: if position is outside the current page's range, the strip scrolls
     * to page position/4 (position 9 goes to page 2), and then the item is selected with notify
     * false.
     */
    fun selectPosition(position: Int) {
        val posInRange = computeRange(pageIndex)
        if (position < posInRange[0] || position > posInRange[1]) {
            val newPageIndex = position / 4
            if (newPageIndex != pageIndex) {
                pageIndex = newPageIndex
                smoothScrollTo(pageIndex * pageWidth, 0)
            }
        }

        selectedIndex = position

        clearSelection()
        activateItem(selectedIndex, false)
    }

    private fun selectItem(itemView: View) {
        for (i in items.indices) {
            if (itemView == items[i]) {
                // Tapping the item that is already selected does nothing and sends no callback.
                if (selectedIndex == i) return
                selectedIndex = i
            }
        }

        clearSelection()
        activateItem(selectedIndex, true)
    }

    private fun clearSelection() {
        for (item in items) {
            item.unselect()
        }
    }

    private fun activateItem(index: Int, notify: Boolean) {
        // An index past the end of items, such as one from selectPosition, is ignored and no
        // callback is sent.
        if (items.size > index) {
            items[index].select()
            listener?.onItemSelected(selectedIndex, notify)
        }
    }

    private fun setup(pageWidth: Int, contentWidth: Int, pageCount: Int, listener: OnSelectListener) {
        this.pageWidth = pageWidth
        this.contentWidth = contentWidth
        this.pageCount = pageCount
        this.listener = listener
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            // Recorded here as well as in onTouchEvent because a child item may take the
            // ACTION_DOWN; atEdge is true when the view shows the end of contentWidth.
            atEdge = scrollX + pageWidth == contentWidth
            touchDownScroll = scrollX
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        super.onTouchEvent(event)
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownScroll = scrollX
            }
            MotionEvent.ACTION_UP -> {
                // Snap to a whole page depending on the swipe direction and distance
                val dx = scrollX
                // A positive scroll means the content moved toward later pages; page is the page
                // under the left edge, rounded down.
                val scroll = dx - touchDownScroll

                var page = dx / pageWidth
                if (scroll > 0) {
                    // Example with pageWidth 1000, starting on page 0: a 20px drag snaps back to
                    // 0, while a 400px drag ends at dx 400, so page becomes 1 and the strip snaps
                    // to 1000.
                    if (scroll < swipeThreshold && scroll > 0) {
                        smoothScrollTo(pageIndex * pageWidth, 0)
                    } else {
                        page += 1
                        smoothScrollTo(pageWidth * page, 0)
                        pageIndex = page
                    }
                } else if (scroll < 0) {
                    if (page != 0) {
                        // Dragging back from 2000 by 20px gives dx 1980 and page 1, so the +1
                        // returns to 2000; a 400px drag gives dx 1600 and snaps to 1000.
                        if (abs(scroll) < swipeThreshold && abs(scroll) > 0) {
                            page += 1
                            smoothScrollTo(pageWidth * page, 0)
                        } else {
                            if (atEdge && scroll == 0) {
                                page += 1
                                smoothScrollTo(pageWidth * page, 0)
                            } else {
                                smoothScrollTo(pageWidth * page, 0)
                            }
                        }
                        pageIndex = page
                    } else {
                        // page is 0 here, so a short backward drag returns to page 1 only when
                        // pageIndex was not already 0.
                        if (abs(scroll) < swipeThreshold && abs(scroll) > 0) {
                            if (pageIndex != 0) {
                                pageIndex = page + 1
                                smoothScrollTo(pageIndex * pageWidth, 0)
                            }
                        } else {
                            if (atEdge && scroll == 0) {
                                pageIndex = page + 1
                                smoothScrollTo(pageIndex * pageWidth, 0)
                            } else {
                                pageIndex = page
                                smoothScrollTo(pageIndex * pageWidth, 0)
                            }
                        }
                    }
                }

                // If the selection fell off the new page, it moves to the page's first index; the
                // listener is then told with notify true even when the selection did not change.
                val posInRange = computeRange(pageIndex)
                if (selectedIndex < posInRange[0] || selectedIndex > posInRange[1]) {
                    selectedIndex = if (posInRange[0] != posInRange[1]) {
                        posInRange[0]
                    } else {
                        posInRange[0]
                    }
                }

                clearSelection()
                activateItem(selectedIndex, true)
            }
        }

        // Returning true consumes every event, whatever its action.
        return true
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollX = l
    }

    // Returns the first and last item index shown on the given page
    private fun computeRange(index: Int): List<Int> {
        val result = mutableListOf<Int>()
        val end = 4 * (index + 1)
        var right = end - 1
        var left = right - 3
        // When the page would run past the last item, the range becomes the last four items,
        // clamped at 0. With 6 items, page 1 gives end 8 and a first range of 4..7, which becomes
        // 2..5; with 2 items the range is 0..1.
        if (end >= pageCount) {
            right = pageCount - 1
            left = right - 3
            left = if (left < 0) 0 else left
        }
        result.add(left)
        result.add(right)
        return result
    }

    companion object
}
