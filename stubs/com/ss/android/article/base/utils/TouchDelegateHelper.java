// Stand-in for the in-house touch-area helper (com.ss.android.article.base.utils): widens a view's touch area through its parent's TouchDelegate.
package com.ss.android.article.base.utils;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

public class TouchDelegateHelper {
    private final View view;

    private TouchDelegateHelper(View view) {
        this.view = view;
    }

    public static TouchDelegateHelper of(View view) {
        return new TouchDelegateHelper(view);
    }

    public static TouchDelegateHelper with(View view) {
        return new TouchDelegateHelper(view);
    }

    public static TouchDelegateHelper getInstance(View view) {
        return new TouchDelegateHelper(view);
    }

    public static TouchDelegateHelper b(View view) {
        return new TouchDelegateHelper(view);
    }

    /** Widens by horizontal px on the left and right and vertical px on the top and bottom. */
    public void expand(float horizontal, float vertical) {
        apply(horizontal, vertical);
    }

    public void expandTouchArea(float horizontal, float vertical) {
        apply(horizontal, vertical);
    }

    public void a(float horizontal, float vertical) {
        apply(horizontal, vertical);
    }

    public void a(float horizontal, int vertical) {
        apply(horizontal, vertical);
    }

    /** Widens by dp on every side. */
    public void expandTouchArea(float dp) {
        float px = view == null ? 0 : dp * view.getResources().getDisplayMetrics().density;
        apply(px, px);
    }

    public void delegate(float dp) {
        expandTouchArea(dp);
    }

    private void apply(final float horizontal, final float vertical) {
        if (view == null || !(view.getParent() instanceof View)) {
            return;
        }
        final View parent = (View) view.getParent();
        parent.post(new Runnable() {
            @Override
            public void run() {
                Rect rect = new Rect();
                view.getHitRect(rect);
                rect.left -= (int) horizontal;
                rect.right += (int) horizontal;
                rect.top -= (int) vertical;
                rect.bottom += (int) vertical;
                parent.setTouchDelegate(new TouchDelegate(rect, view));
            }
        });
    }
}
