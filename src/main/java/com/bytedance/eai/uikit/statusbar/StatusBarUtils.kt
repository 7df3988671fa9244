package com.bytedance.eai.uikit.statusbar

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager

/**
 * Status bar colour, translucency and icon (text) colour. "Light" follows the platform meaning:
 * a light status bar has dark icons and text. The uikit.util and uikit.utils packages alias this
 * object.
 */
object StatusBarUtils {

    /** Translucent (drawn-under) status bars exist from API 19; colours from API 21. */
    @JvmStatic
    fun isSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP

    @JvmStatic
    fun isTranslucentSupported(): Boolean = isSupported()

    @JvmStatic
    fun isTranslucentStatusBarSupported(): Boolean = isSupported()

    @JvmStatic
    fun isImmersiveSupported(): Boolean = isSupported()

    /** True where the content is laid out under the status bar (the app's activities are). */
    @JvmStatic
    fun isImmersive(): Boolean = isSupported()

    @JvmStatic
    fun canUseNativeStatusBar(): Boolean = isSupported()

    /** Dark status bar icons exist from API 23. */
    @JvmStatic
    fun isStatusBarLightSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int = StatusBarHeightUtil.getStatusBarHeight(context)

    /**
     * Lays the content out under a transparent status bar (translucent = true), or restores the
     * normal layout.
     */
    @JvmStatic
    fun setTranslucent(window: Window?, translucent: Boolean) {
        if (window == null || !isSupported()) {
            return
        }
        val decor = window.decorView
        var flags = decor.systemUiVisibility
        if (translucent) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
            flags = flags or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        } else {
            flags = flags and (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE).inv()
        }
        decor.systemUiVisibility = flags
    }

    /** Solid status bar colour, with dark icons when lightMode is true. */
    @JvmStatic
    @JvmOverloads
    fun setColor(activity: Activity?, color: Int, lightMode: Boolean = true) {
        val window = activity?.window ?: return
        if (!isSupported()) {
            return
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
        setLightStatusBar(window, lightMode)
    }

    @JvmStatic
    @JvmOverloads
    fun setStatusBarColor(activity: Activity?, color: Int, lightMode: Boolean = true) {
        setColor(activity, color, lightMode)
    }

    /** Dark icons and text on the status bar when light is true, white ones otherwise. */
    @JvmStatic
    fun setLightStatusBar(window: Window?, light: Boolean) {
        if (window == null || !isStatusBarLightSupported()) {
            return
        }
        val decor = window.decorView
        val flags = decor.systemUiVisibility
        decor.systemUiVisibility = if (light) {
            flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    @JvmStatic
    fun setStatusBarLightMode(window: Window?, light: Boolean) = setLightStatusBar(window, light)

    /** darkText: dark icons and text. */
    @JvmStatic
    fun setStatusBarMode(window: Window?, darkText: Boolean) = setLightStatusBar(window, darkText)

    @JvmStatic
    fun setStatusBarTextDark(window: Window?, dark: Boolean) = setLightStatusBar(window, dark)
}
