/*
 * Gives every RecyclerView item a fixed bottom gap of bottomSpace pixels and leaves the other
 * three sides of the offset rect unchanged.
 */
package com.bytedance.eai.guix.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class SpacesItemDecoration(private var bottomSpace: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView,
                                state: RecyclerView.State) {
        if (PatchProxy.proxy(arrayOf<Any>(outRect, view, parent, state), this, changeQuickRedirect, false, 12306).isSupported) {
            return
        }
        // This applies to the last item as well, so the list ends with the same gap.
        outRect.bottom = this.bottomSpace
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
