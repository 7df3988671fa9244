/*
 * Lays out children left to right in rows, starting a new row when the next child would pass the
 * right padding. Neighbours in a row overlap by horizontalSpacing, and rows are separated by
 * verticalSpacing; both come from the two styled attributes read in the constructor, with defaults
 * of 10 and 4 dp from dpToPx. onMeasure adds up row widths and heights to size the view, and
 * onLayout places each child row by row with its own copy of the wrap test. Both cast every
 * child's params to MarginLayoutParams, which the three generateLayoutParams overrides supply.
 * Every method first passes its arguments to PatchProxy and returns early when the call is
 * reported as supported.
 */
package com.renrazo.campai.guix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.renrazo.campai.R;

public class PileLayout extends ViewGroup {
    /**
     * Handed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Gap added once per row break in both onMeasure and onLayout, never after the last row.
     */
    protected float verticalSpacing;
    /**
     * 卡片左右间距
     */
    protected float horizontalSpacing;

    public PileLayout(Context context) {
        this(context, null);
    }

    public PileLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PileLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Index 0 (R.attr.a7) feeds horizontalSpacing and index 1 (R.attr.a8) feeds
        // verticalSpacing, matching the getDimension indexes below.
        int[] attributes = new int[]{
                R.attr.a7, R.attr.a8
        };

        TypedArray typedArray = context.obtainStyledAttributes(attrs, attributes);

        verticalSpacing = typedArray.getDimension(1, dpToPx(4));
        horizontalSpacing = typedArray.getDimension(0, dpToPx(10));

        // The TypedArray goes back to the pool once both values are read, so it must not be
        // touched after this.
        typedArray.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When PatchProxy reports the call as supported, this returns before setMeasuredDimension
        // is reached.
        if (PatchProxy.proxy(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, patchRedirect, false, 17566).isSupported) {
            return;
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);

        int lineH = 0;
        int lineW = 0;
        int height = 0;
        int width = 0;
        // number of children placed in the current line
        int lineCount = 0;

        int itemCount = getChildCount();
        for (int i = 0; i < itemCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                // A GONE last child must still close the open row, because continue skips the
                // closing step at the end of the loop body.
                if (i == itemCount - 1) {
                    width = Math.max(width, lineW);
                    height += lineH;
                }
                continue;
            }

            // No width or height is marked as used, so each child is measured against the full
            // spec; margins are added to its size by hand below.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams)child.getLayoutParams();
            int childW = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childH = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            // Overlap only applies once the row holds a child. With 100 px free, spacing 10 and 40
            // px children, row widths go 40, 70, 100, and the fourth child gives 130 > 100, so it
            // starts a new row.
            float deltaWidth = (lineCount > 0 ? horizontalSpacing : 0);
            if (lineW + childW - deltaWidth > sizeWidth - getPaddingLeft() - getPaddingRight()) {
                width = Math.max(width, lineW);
                lineW = childW;
                // The int += float truncates the sum. The new row starts with this child, and
                // lineCount is reset to 0 here and raised to 1 at the end of the iteration.
                height += (lineH + verticalSpacing);
                lineH = childH;
                lineCount = 0;
            } else {
                if (lineCount > 0) {
                    lineW += (childW - horizontalSpacing);
                } else {
                    lineW += childW;
                }
                lineH = Math.max(lineH, childH);
            }

            // The open row is counted only after the last child, so no trailing verticalSpacing is
            // added.
            if (i == itemCount - 1) {
                width = Math.max(lineW, width);
                height += lineH;
            }
            lineCount++;
        }

        // Only EXACTLY takes the spec size; AT_MOST and UNSPECIFIED both report the content size
        // plus padding.
        width = modeWidth == MeasureSpec.EXACTLY ? sizeWidth : width + getPaddingLeft() + getPaddingRight();
        height = modeHeight == MeasureSpec.EXACTLY ? sizeHeight : height + getPaddingTop() + getPaddingBottom();

        setMeasuredDimension(width, height);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (PatchProxy.proxy(new Object[]{changed ? (byte) 1 : (byte) 0, l, t, r, b}, this, patchRedirect, false, 17567).isSupported) {
            return;
        }

        // The available width comes from the bounds passed in here, not from the measured width.
        int parentWidth = r - l;

        int curX = getPaddingLeft();
        int curY = getPaddingTop();
        int lineH = 0;
        // number of children placed in the current line
        int lineCount = 0;

        int itemCount = getChildCount();
        for (int i = 0; i < itemCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams)child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;

            // curX already has the overlap removed after each placed child, so this compares the
            // row's end plus right padding against the full width.
            if (curX + w + getPaddingRight() > parentWidth) {
                curX = getPaddingLeft();
                curY += (lineH + verticalSpacing);
                lineH = 0;
                lineCount = 0;
            }

            // Children are top-aligned in their row: the margin box starts at curX/curY, and the
            // child is inset by its left and top margins.
            int left = curX + lp.leftMargin;
            int top = curY + lp.topMargin;
            int right = curX + lp.leftMargin + child.getMeasuredWidth();
            int bottom = curY + lp.topMargin + child.getMeasuredHeight();
            child.layout(left, top, right, bottom);

            curX += w;

            int h = lp.topMargin + child.getMeasuredHeight() + lp.bottomMargin;
            // lineCount equals itemCount - 1 only for the last child, when every child is visible
            // and all share one row, so skipping the overlap there moves no placed child.
            if (lineCount != itemCount - 1) {
                curX -= horizontalSpacing;
            }
            lineH = Math.max(lineH, h);
            lineCount++;
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{attrs}, this, patchRedirect, false, 17570);
        if (result.isSupported) {
            return (LayoutParams)result.result;
        }
        // XML children get MarginLayoutParams here, so the casts in onMeasure and onLayout hold.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    public LayoutParams generateDefaultLayoutParams() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17569);
        if (result.isSupported) {
            return (LayoutParams)result.result;
        }
        return new MarginLayoutParams(MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(LayoutParams p) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{p}, this, patchRedirect, false, 17565);
        if (result.isSupported) {
            return (LayoutParams)result.result;
        }
        // Wraps plain params so that children added in code also pass those casts.
        return new MarginLayoutParams(p);
    }

    /**
     * Converts with the display density; the constructor uses it for both attribute defaults.
     */
    public float dpToPx(float dp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{dp}, this, patchRedirect, false, 17568);
        if (result.isSupported) {
            return (Float)result.result;
        }
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
