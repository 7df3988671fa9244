/*
 * Wraps Resources so that the display metrics it reports are rescaled to a design size in dp.
 * getDisplayMetrics works out the scale once into private fields, then writes it into the metrics
 * on each call.
 */
package com.bytedance.eai.xspace.mvvm

import android.content.res.Resources
import android.util.DisplayMetrics

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class CompatResources(val original: Resources, private val compatAutoSize: CompatSize) :
    Resources(original.assets, original.displayMetrics, original.configuration) {

    override fun getDisplayMetrics(): DisplayMetrics {
        val metrics: DisplayMetrics = super.getDisplayMetrics()
        computeScale(metrics)
        applyScale(metrics)
        return metrics
    }

    private fun computeScale(metrics: DisplayMetrics) {
        val designSize = compatAutoSize.designDp
        if (designSize == 0f) {
            throw RuntimeException("Illegal arguments designSizeInDp")
        }
        // Zero means the scale is not yet computed, so later calls reuse the first result.
        if (pixelsPerDp == 0f) {
            val density = metrics.density
            val scaledDensity = metrics.scaledDensity
            // A positive designDp scales against the shorter screen side and a negative one
            // against the longer side; e.g. 1080x1920 pixels with 375 gives 1080/375 = 2.88 pixels
            // per dp and densityDpi 2.88*160 = 460.
            var pixels = if (designSize > 0) {
                min(metrics.widthPixels, metrics.heightPixels).toFloat()
            } else {
                max(metrics.heightPixels, metrics.widthPixels).toFloat()
            }
            pixelsPerDp = pixels / abs(designSize)
            // Keeps the system font scale relative to the new density.
            scaledDensityRatio = scaledDensity / density * pixelsPerDp
            densityDpi = (pixelsPerDp * DisplayMetrics.DENSITY_DEFAULT).toInt()
        }
    }

    private fun applyScale(metrics: DisplayMetrics) {
        metrics.density = pixelsPerDp
        metrics.densityDpi = densityDpi
        if (compatAutoSize.isSupportSp) {
            metrics.scaledDensity = scaledDensityRatio
        }
    }

    private var pixelsPerDp: Float = 0f
    private var scaledDensityRatio: Float = 0f
    private var densityDpi: Int = 0
}
