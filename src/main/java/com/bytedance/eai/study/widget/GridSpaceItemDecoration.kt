/*
 * Spreads column and row gaps across the items of a grid in which every row holds mSpanCount
 * items. Each item's horizontal offsets come from its column index, and a top offset is added to
 * every row but the first.
 */
package com.bytedance.eai.study.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 能处理每行项目个数相同的情况
 */
class GridSpaceItemDecoration(
    private val mSpanCount: Int,
    private val mRowSpacing: Int,
    private val mColumnSpacing: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {

        // Falls back to the layout position when the adapter position is NO_POSITION, so the
        // column can still be computed.
        val position = parent.getChildAdapterPosition(view).let {
            if (it == RecyclerView.NO_POSITION) parent.getChildLayoutPosition(view) else it
        }
        val column = position % mSpanCount

        // The left and right insets split mColumnSpacing so that the two insets meeting between
        // neighbouring items always add up to the full spacing. With span 3 and spacing 30: column
        // 0 gets 0/20, column 1 gets 10/10, column 2 gets 20/0.
        outRect.left = column * mColumnSpacing / mSpanCount
        outRect.right = mColumnSpacing - (column + 1) * mColumnSpacing / mSpanCount

        // Items in the first row (position below mSpanCount) get no top inset.
        if (position >= mSpanCount) {
            outRect.top = mRowSpacing
        }
    }
}
