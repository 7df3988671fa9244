/*
 * Holds the view passed in and a shared decelerate interpolator; nothing here starts an animation.
 */
package com.bytedance.eai.guix;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

public class TitleAnimator {
    private static final Interpolator decelerateInterpolator = new DecelerateInterpolator();
    private final View titleView;

    public TitleAnimator(View titleView) {
        this.titleView = titleView;
    }
}
