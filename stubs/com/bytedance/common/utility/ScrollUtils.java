// Stand-in for the common utility library (com.bytedance.common.utility): list scrolling.
package com.bytedance.common.utility;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollUtils {
    public static void scrollToPosition(RecyclerView recyclerView, int position) {
        if (recyclerView == null || recyclerView.getAdapter() == null) return;
        int count = recyclerView.getAdapter().getItemCount();
        if (position < 0 || position >= count) return;
        recyclerView.stopScroll();
        recyclerView.scrollToPosition(position);
    }
}
