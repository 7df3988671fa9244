/*
 * Spaces grid items in a RecyclerView by giving each item a left and bottom gap of spacing pixels,
 * then removing the left gap in the first column and the bottom gap in the last row.
 * setSpanAndCount supplies the column and item counts these checks use.
 */
package com.renrazo.campai.study.dialog

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class SpaceItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    private var spanCount = 3
    private var itemCount = 0

    fun setSpanAndCount(spanCount: Int, itemCount: Int) {
        this.spanCount = spanCount
        this.itemCount = itemCount
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (PatchProxy.proxy(arrayOf(outRect, view, parent, state), this, changeQuickRedirect, false, 20099).isSupported) {
            return
        }
        outRect.bottom = spacing
        outRect.left = spacing
        //第一列不留左边距
        if (parent.getChildLayoutPosition(view) % spanCount == 0) {
            outRect.left = 0
        }
        //最后一行不留下边距
        if (parent.getChildLayoutPosition(view) >= itemCount - if (itemCount % spanCount == 0) spanCount else itemCount % spanCount) {
            // With itemCount 7 and spanCount 3, 7 % 3 is 1, so positions from 6 up lose the gap.
            // With itemCount 6 the threshold is 3, covering positions 3 to 5.
            outRect.bottom = 0
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
