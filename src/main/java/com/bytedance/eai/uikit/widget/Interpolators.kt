package com.bytedance.eai.uikit.widget

import android.view.animation.Interpolator

/** Interpolators shared by the widgets' animations. */
object Interpolators {
    /** The curve of the scrolling number: starts fast and eases into its end value. */
    @JvmStatic
    fun createInterpolator(): Interpolator = BezierInterpolator.easeOutFast
}
