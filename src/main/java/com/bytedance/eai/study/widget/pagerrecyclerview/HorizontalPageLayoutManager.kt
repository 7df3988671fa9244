/*
 * Lays out RecyclerView items in pages of rows × columns cells that scroll sideways, filling each
 * page row by row. onLayoutChildren sizes cells from the padded area, counts the pages and stores
 * every item's bounds in itemRects in unscrolled coordinates, with page n starting at n × width.
 * recycleAndFill then attaches only the items whose stored bounds meet the visible window, shifted
 * left by scrollOffset. scrollHorizontallyBy clamps the offset and refills, so itemRects must be
 * filled by a layout pass before scrolling shows anything.
 */
package com.bytedance.eai.study.widget.pagerrecyclerview

import android.graphics.Rect
import android.util.SparseArray
import androidx.recyclerview.widget.RecyclerView

/**
 * A LayoutManager support horizontal paging scroll.
 */
class HorizontalPageLayoutManager(private val rows: Int, private val columns: Int) : RecyclerView.LayoutManager() {
    /** Total scroll offset */
    private var scrollOffset: Int = 0

    /**
     * Start of the last page, (pageCount - 1) × width; 5 pages on a 1080px view give 4320.
     */
    private var maxScrollOffset: Int = 0

    /** Total offset that not used width.(this offset can not use width in this pager)*/
    private var widthUsed: Int = 0

    /** Total offset that not used height.(this offset can not use height in this pager)*/
    private var heightUsed: Int = 0

    /**
     * Keyed by adapter position; existing Rects are reused and overwritten on each layout pass.
     */
    private val itemRects: SparseArray<Rect> = SparseArray()

    private var itemWidth = 0

    private var itemHeight = 0

    /**
     * rows and columns must be positive, since updatePageCount divides by this.
     */
    private var itemsPerPage: Int = 0

    private var pageCount: Int = 0

    private fun getAvailableWidth(): Int {
        return width-paddingLeft-paddingRight
    }

    private fun getAvailableHeight(): Int {
        return height-paddingTop-paddingBottom
    }

    init {
        itemsPerPage = rows * columns
    }

    /**
     * With maxScrollOffset 2160 and scrollOffset 2000, a dx of 300 travels only 160; returning
     * less than dx tells RecyclerView the edge was reached.
     */
    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        detachAndScrapAttachedViews(recycler)
        var travel = dx

        if (scrollOffset + dx > maxScrollOffset) {
            travel = maxScrollOffset - scrollOffset
        } else if (scrollOffset + dx < 0) {
            travel = 0 - scrollOffset
        }

        scrollOffset += travel

        offsetChildrenHorizontal(-travel)

        recycleAndFill(recycler, state)

        return travel
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // With no items, every view is recycled and no sizes or pages are computed.
        if (itemCount == 0) {
            removeAndRecycleAllViews(recycler)
            return
        }

        // Pre-layout passes are skipped, so predictive animations get no pre-layout positions.
        if (state.isPreLayout) {
            return
        }

        // item width or height
        itemWidth = getAvailableWidth() / columns
        itemHeight = getAvailableHeight() / rows


        // Passed as used space to measureChildWithMargins so each child is measured against one
        // cell; 3 columns of 360px leave 720px used.
        widthUsed = (columns - 1) * itemWidth
        heightUsed = (rows - 1) * itemHeight

        updatePageCount(state)
        maxScrollOffset = (pageCount - 1) * width
        // Pulls the offset back when the data shrinks, so the view does not sit past the last
        // page.
        scrollOffset = scrollOffset.coerceAtMost(maxScrollOffset)

        detachAndScrapAttachedViews(recycler)
        //layout each child view
        var pageId = 0
        var rowId = 0
        var columnId = 0

        val childCount = itemCount

        while (pageId < pageCount) {
            rowId = 0

            while (rowId < rows) {
                columnId = 0

                while (columnId < columns) {
                    // With 2 rows and 4 columns, page 1, row 1, column 2 gives 8 + 4 + 2 = 14.
                    val position = pageId * itemsPerPage + rowId * columns + columnId

                    // Past the last item: finish this page, then stop
                    if (position == childCount) {
                        rowId = rows
                        pageId = pageCount
                        break
                    }


                    // Views are fetched here only to be measured; they are recycled at the end of
                    // each page.
                    val child = recycler.getViewForPosition(position)

                    addView(child)

                    measureChildWithMargins(child, widthUsed, heightUsed)

                    val width = getDecoratedMeasuredWidth(child)
                    val height = getDecoratedMeasuredHeight(child)

                    val rect = itemRects.get(position) ?: Rect()

                    //record item bounds
                    val left = pageId * this.width + columnId * itemWidth
                    // With width 1080 and itemWidth 360, page 2 column 1 starts at 2520; the
                    // rect's size comes from the measured child, not the cell.
                    val top = rowId * itemHeight
                    rect.set(left, top, left + width, top + height)

                    itemRects.put(position, rect)

                    columnId++
                }
                rowId++
            }
            //recycle all views
            removeAndRecycleAllViews(recycler)
            pageId++
        }
        //attch all views to screen
        recycleAndFill(recycler, state)
    }

    private fun updatePageCount(state: RecyclerView.State?) {
        // Ceiling division: 14 items at 8 per page give 1 + 1 = 2 pages.
        pageCount = (state!!.itemCount / itemsPerPage) +
                (if (state.itemCount % itemsPerPage == 0) 0 else 1)
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        super.onDetachedFromWindow(view, recycler)
    }

    private fun recycleAndFill(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        if (state!!.isPreLayout) {
            return
        }

        // Visible window in unscrolled coordinates, moved right by scrollOffset.
        val displayFrame = Rect(paddingLeft + scrollOffset, paddingTop, width - paddingLeft - paddingRight + scrollOffset, height - paddingTop - paddingBottom)

        val childFrame = Rect()

        for (i in 0 until childCount) {
            val child = getChildAt(i)!!

            childFrame.left = getDecoratedLeft(child)
            childFrame.top = getDecoratedTop(child)
            childFrame.right = getDecoratedRight(child)
            childFrame.bottom = getDecoratedBottom(child)

            // The first pass drops attached children that no longer meet the window.
            if (!Rect.intersects(displayFrame, childFrame)) {
                removeAndRecycleView(child, recycler!!)
            }
        }

        // The second pass adds every item whose stored bounds meet the window, walking all
        // positions on each call.
        for (position in 0 until itemCount) {
            val rect = itemRects[position]

            if (rect != null && Rect.intersects(displayFrame, rect)) {
                val scrap = recycler!!.getViewForPosition(position)

                addView(scrap)

                measureChildWithMargins(scrap, widthUsed, heightUsed)

                // Subtracting scrollOffset turns the stored bounds into on-screen positions.
                layoutDecorated(scrap, rect.left - scrollOffset, rect.top, rect.right - scrollOffset, rect.bottom)
            }
        }
    }

    override fun canScrollHorizontally(): Boolean {
        return true
    }

    /**
     * Range, offset and extent together let a scrollbar show one page per view width.
     */
    override fun computeHorizontalScrollRange(state: RecyclerView.State): Int {
        updatePageCount(state)
        return width * pageCount
    }

    override fun computeHorizontalScrollOffset(state: RecyclerView.State): Int {
        return scrollOffset
    }

    override fun computeHorizontalScrollExtent(state: RecyclerView.State): Int {
        return width
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams? {
        return null
    }
}
