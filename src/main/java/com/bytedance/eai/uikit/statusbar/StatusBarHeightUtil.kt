package com.bytedance.eai.uikit.statusbar

import android.content.Context
import android.content.res.Resources
import kotlin.math.roundToInt

/**
 * The status bar height in px, from the platform dimension "status_bar_height" (24 dp when the
 * platform has none). The uikit.util and uikit.utils packages alias this object.
 */
object StatusBarHeightUtil {

    private var cached = -1

    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int {
        if (cached > 0) {
            return cached
        }
        val res = context?.resources ?: Resources.getSystem()
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        var height = if (id > 0) res.getDimensionPixelSize(id) else 0
        if (height <= 0) {
            height = (24 * res.displayMetrics.density).roundToInt()
        }
        cached = height
        return height
    }
}
