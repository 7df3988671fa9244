/*
 * Supplies cubic-bezier easing curves for Android animations: the class passes its two control
 * points straight to PathInterpolator, whose curve runs from (0,0) to (1,1), and the companion
 * holds shared preset curves that callers reuse.
 */
package com.bytedance.eai.uikit.widget

import android.view.animation.PathInterpolator

/**
 * 使用贝塞尔图的 [Interpolator] （等同 web 端的 Custom cubic-bezier 效果）
 * */
class BezierInterpolator(controlX1: Float, controlY1: Float, controlX2: Float, controlY2: Float) : PathInterpolator(controlX1, controlY1, controlX2, controlY2) {

    /**
     * The presets are plain PathInterpolator instances, not BezierInterpolator, and each is one
     * object shared by every caller.
     */
    companion object {
        val easeInOutSharp = PathInterpolator(0.66f, 0f, 0.34f, 1f)

        val easeOutFast = PathInterpolator(0.32f, 0.94f, 0.6f, 1f)

        val easeInOutMild = PathInterpolator(0.39f, 0.575f, 0.565f, 1f)

        val easeOutQuick = PathInterpolator(0.4f, 0.8f, 0.74f, 1f)

        val easeInOutStrong = PathInterpolator(0.48f, 0.04f, 0.52f, 0.96f)

        val easeInOutSoft = PathInterpolator(0.42f, 0f, 0.59f, 1f)

        /**
         * A control-point y of 1.3, above 1, makes the output rise past 1 before settling, so
         * animated values overshoot their target.
         */
        val easeOutOvershoot = PathInterpolator(0.3f, 1.3f, 0.3f, 1f)

        val easeOutSmooth = PathInterpolator(0.26f, 1f, 0.48f, 1f)

        /** The plain ease-in-out curve, for callers that name no preset (ScaleAnimFrameLayout). */
        fun defaultInterpolator() = easeInOutSoft
    }
}
