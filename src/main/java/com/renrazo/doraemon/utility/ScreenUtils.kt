/*
 * Reads the screen size in pixels from a context's display metrics, falling back to the
 * application context when none is given; every short name goes through getScreenWidth or
 * getScreenHeight.
 */
package com.renrazo.doraemon.utility

import android.content.Context
import android.view.View

/**
 * The screen's size in px (of the given context, or the app's).
 */
object ScreenUtils {

    @JvmField
    val ImageSizeReader = com.renrazo.campai.guix.ImageSizeReader

    @JvmStatic
    @JvmOverloads
    fun getScreenWidth(context: Context? = null): Int =
        (context ?: DimenUtils.getAppContext()).resources.displayMetrics.widthPixels

    @JvmStatic
    @JvmOverloads
    fun getScreenHeight(context: Context? = null): Int =
        (context ?: DimenUtils.getAppContext()).resources.displayMetrics.heightPixels

    @JvmStatic
    fun getHeight(): Int = getScreenHeight()

    @JvmStatic
    fun screenWidth(): Int = getScreenWidth()

    @JvmStatic
    fun screenHeight(): Int = getScreenHeight()

    @JvmStatic
    val sWidth: Int
        get() = getScreenWidth()

    /** Sizes a view to fractions of the screen width. */
    @JvmStatic
    fun setSizeRatio(view: View?, widthRatio: Float, heightRatio: Float) {
        // Both sides scale from the screen width: ratios 0.5 and 0.25 on a 1080-px screen give 540
        // by 270 px. A view without layout params is left unchanged.
        val params = view?.layoutParams ?: return
        params.width = (sWidth * widthRatio).toInt()
        params.height = (sWidth * heightRatio).toInt()
        view.layoutParams = params
    }
}
