package com.bytedance.eai.guix.widget

import android.content.Context

/** dp to px with the display density, rounded to the nearest pixel. */
object DensityUtils {
    @JvmStatic
    fun dp2px(dp: Float, context: Context): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
