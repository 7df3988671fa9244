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

    @JvmStatic
    fun isSupported(): Boolean = StatusBarUtils.isSupported()

    @JvmStatic
    fun isEnabled(): Boolean = isSupported()

    @JvmStatic
    fun isImmersive(): Boolean = isSupported()

    @JvmStatic
    fun isImmersiveEnabled(): Boolean = isSupported()

    @JvmStatic
    fun isImmersiveSupported(): Boolean = isSupported()

    /** Lays the page under a transparent status bar. */
    @JvmStatic
    fun setImmersive(window: Window?, immersive: Boolean) = setTranslucentStatusBar(window, immersive)

    @JvmStatic
    fun setImmersiveWindow(window: Window?, immersive: Boolean) = setTranslucentStatusBar(window, immersive)

    /** A light status bar: dark icons and text. */
    @JvmStatic
    fun setLightStatusBar(window: Window?, light: Boolean) = StatusBarUtils.setLightStatusBar(window, light)

    @JvmStatic
    fun setDarkStatusBar(window: Window?, darkText: Boolean) = StatusBarUtils.setLightStatusBar(window, darkText)

    @JvmStatic
    fun setStatusBarDarkMode(window: Window?, dark: Boolean) = StatusBarUtils.setLightStatusBar(window, dark)

    @JvmStatic
    fun setStatusBarDarkText(window: Window?, dark: Boolean) = StatusBarUtils.setLightStatusBar(window, dark)
}
