/*
 * Adds vertical spacing around rows of the schedule list by adapter position. The header gets 10dp
 * above and 21dp below when a tip is set, rows in the middle get 21dp below, and the last row gets
 * 30dp below.
 */
package com.renrazo.campai.study.schedule.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renrazo.doraemon.utility.DimenUtils

class CourseItemDecoration : RecyclerView.ItemDecoration() {

    private var headTip: String? = null

    fun setHeadTip(headTip: String) {
        this.headTip = headTip
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val pos = parent.getChildAdapterPosition(view)
        // Views being removed or not yet bound report a negative position and keep zero offsets.
        if (pos < 0) {
            return
        }
        if (pos == 0) {
            if (!headTip.isNullOrBlank()) {
                outRect.top = DimenUtils.dpToPx(10)
                outRect.bottom = DimenUtils.dpToPx(21)
            } else {
                outRect.top = DimenUtils.dpToPx(10)
                outRect.bottom = 0
            }
        } else if (pos < state.itemCount - 1) {
            outRect.bottom = DimenUtils.dpToPx(21)
        } else {
            outRect.bottom = DimenUtils.dpToPx(30)
        }
    }
}
