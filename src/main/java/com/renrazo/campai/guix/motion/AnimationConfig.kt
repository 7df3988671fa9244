/*
 * Holds the kit's shared easing curve; each call builds a new cubic-bezier interpolator.
 */
package com.renrazo.campai.guix.motion

import android.view.animation.Interpolator
import androidx.core.view.animation.PathInterpolatorCompat

/** The UI kit's motion curves. */
object AnimationConfig {
    object Interpolators {
        /** The standard ease (0.4, 0, 0.2, 1). */
        @JvmStatic
        fun defaultInterpolator(): Interpolator = PathInterpolatorCompat.create(0.4f, 0f, 0.2f, 1f)

        /**
         * Another name for defaultInterpolator, returning an equal but separate instance.
         */
        @JvmStatic
        fun getInterpolator(): Interpolator = defaultInterpolator()
    }
}
