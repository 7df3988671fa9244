/*
 * Spaces the cells of a RecyclerView grid evenly: for each child it takes the column from the
 * adapter position and splits the spacing between left and right insets so every gap matches, with
 * outer margins optional.
 */
package com.renrazo.campai.course.homework.submit.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean includeEdge;
    private int spacing;
    private int spanCount;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{rect, view, recyclerView, state}, this, changeQuickRedirect, false, 14355).isSupported) {
            return;
        }
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        int column = childAdapterPosition % this.spanCount;
        if (this.includeEdge) {
            // For example, with spanCount 3 and spacing 30, columns 0, 1 and 2 get left insets of
            // 30, 20 and 10 and right insets of 10, 20 and 30, so the outer edges and each gap are
            // 30.
            rect.left = this.spacing - ((column * this.spacing) / this.spanCount);
            rect.right = (this.spacing * (column + 1)) / this.spanCount;
            if (childAdapterPosition < this.spanCount) {
                rect.top = this.spacing;
            }
            rect.bottom = this.spacing;
            return;
        }
        // With the same numbers and no edges, left is 0, 10, 20 and right is 20, 10, 0, so the
        // outer edges are 0 and each inner gap is 30.
        rect.left = (column * this.spacing) / this.spanCount;
        rect.right = this.spacing - (((column + 1) * this.spacing) / this.spanCount);
        if (childAdapterPosition < this.spanCount) {
            rect.top = this.spacing;
        }
        rect.bottom = this.spacing;
    }
}
