package com.renrazo.uikit.immersive

import android.app.Activity
import android.view.Window
import com.bytedance.eai.uikit.statusbar.StatusBarUtils

/**
 * The renrazo screens' name for the status bar utility (the app's StatusBarUtils does the work).
 * "Dark" means dark icons and text on a light bar.
 */
object ImmersiveUtils {

    @JvmStatic
    fun isTranslucentSupported(): Boolean = StatusBarUtils.isTranslucentSupported()

    @JvmStatic
    fun setTranslucentStatusBar(window: Window?, translucent: Boolean) {
        StatusBarUtils.setTranslucent(window, translucent)
    }

    @JvmStatic
    fun setStatusBarColor(activity: Activity?, color: Int, lightIcons: Boolean) {
        // lightIcons asks for white icons, which is the platform's non-light status bar.
        StatusBarUtils.setStatusBarColor(activity, color, !lightIcons)
    }

    @JvmStatic
    fun setStatusBarDark(window: Window?, dark: Boolean) {
        StatusBarUtils.setLightStatusBar(window, dark)
    }
}
