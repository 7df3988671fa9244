package com.bytedance.eai.uikit.window

import android.os.Build
import android.view.Window
import android.view.WindowManager

/**
 * Lets pages draw into the display cutout area on devices that have one (API 28+), so full-screen
 * pages are not letterboxed below a notch.
 */
object WindowHelper {

    @JvmStatic
    fun shouldApply(window: Window?): Boolean {
        return window != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
    }

    @JvmStatic
    fun applyTo(window: Window?) {
        if (window == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return
        }
        val attrs = window.attributes
        attrs.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        window.attributes = attrs
    }
}
