/*
 * Converts design dp to pixels by multiplying by the display density of the application's
 * resources; every dp2px, dp, px and radius alias ends in dpToPxFloat, and the Int results come
 * from dpToPx's rounding.
 */
package com.renrazo.doraemon.utility

import android.content.Context
import android.content.res.Resources
import com.bytedance.eai.arch.ApplicationHolder

/**
 * dp to px with the app's display density; the renrazo screens call it by several names.
 */
object DimenUtils {

    @JvmStatic
    fun getAppContext(): Context = ApplicationHolder.getApplication

    @JvmStatic
    fun getResources(): Resources = getAppContext().resources

    /**
     * Read through getResources on each access rather than cached, so every conversion uses the
     * density the resources report at that moment.
     */
    private val density: Float
        get() = getResources().displayMetrics.density

    @JvmStatic
    fun dpToPxFloat(dp: Float): Float = dp * density

    /**
     * Adding 0.5 before truncating rounds positive values to the nearest pixel: 10 dp at density
     * 2.75 is 27.5, giving 28. For negatives the shift rounds toward zero: -1 dp is -2.75 + 0.5 =
     * -2.25, giving -2.
     */
    @JvmStatic
    fun dpToPx(dp: Float): Int = (dpToPxFloat(dp) + 0.5f).toInt()

    @JvmStatic
    fun dpToPx(dp: Int): Int = dpToPx(dp.toFloat())

    @JvmStatic
    fun dpToPxF(dp: Float): Float = dpToPxFloat(dp)

    @JvmStatic
    fun dpToPxF(dp: Int): Float = dpToPxFloat(dp.toFloat())

    @JvmStatic
    fun dpToPxFloat(dp: Int): Float = dpToPxFloat(dp.toFloat())

    @JvmStatic
    fun dp2px(dp: Float): Int = dpToPx(dp)

    @JvmStatic
    fun dp2px(dp: Int): Int = dpToPx(dp)

    @JvmStatic
    fun dp2pxInt(dp: Float): Int = dpToPx(dp)

    @JvmStatic
    fun dp2pxInt(dp: Int): Int = dpToPx(dp)

    @JvmStatic
    fun dp2pxF(dp: Float): Float = dpToPxFloat(dp)

    @JvmStatic
    fun dp2pxF(dp: Int): Float = dpToPxF(dp)

    @JvmStatic
    fun dp2pxFloat(dp: Float): Float = dpToPxFloat(dp)

    @JvmStatic
    fun dp2pxFloat(dp: Int): Float = dpToPxF(dp)

    @JvmStatic
    fun dp(dp: Float): Int = dpToPx(dp)

    @JvmStatic
    fun dp(dp: Int): Int = dpToPx(dp)

    @JvmStatic
    fun px(dp: Float): Int = dpToPx(dp)

    @JvmStatic
    fun px(dp: Int): Int = dpToPx(dp)

    /** A corner radius in px for a dp value. */
    @JvmStatic
    fun dpToRadius(dp: Float): Float = dpToPxFloat(dp)

    @JvmStatic
    fun dpToRadius(dp: Int): Float = dpToPxF(dp)

    /**
     * The inverse of dpToPxFloat, left unrounded: 55 px at density 2.75 gives 20.0 dp.
     */
    @JvmStatic
    fun pxToDp(px: Float): Float = px / density
}
