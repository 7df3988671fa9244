package com.renrazo.campai.guix.widget

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * A grid that lays out all its items at their full height (for a list inside a scrolling page):
 * it measures to its content and does not scroll itself.
 */
class FullyGridLayoutManager(context: Context?, spanCount: Int, orientation: Int, reverseLayout: Boolean) :
    GridLayoutManager(context, spanCount, orientation, reverseLayout) {

    init {
        isAutoMeasureEnabled = true
    }

    override fun canScrollVertically(): Boolean = false
}
