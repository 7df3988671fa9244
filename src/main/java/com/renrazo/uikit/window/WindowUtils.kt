package com.renrazo.uikit.window

import android.view.Window
import com.bytedance.eai.uikit.window.WindowHelper

/**
 * The renrazo screens' name for the window helper: pages draw into the display cutout where there is one.
 */
class WindowUtils {
    companion object {
        fun shouldAdjust(window: Window?): Boolean = WindowHelper.shouldApply(window)

        fun adjust(window: Window?) {
            WindowHelper.applyTo(window)
        }
    }
}
