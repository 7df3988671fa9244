/*
 * Reports screen, view-position, image and bitmap sizes in pixels. Two kinds of screen size exist
 * side by side. getScreenSize and getScreenWidthOf read the full display including system bars.
 * getScreenWidth, getScreenHeight and the screenWidth/screenHeight properties read the display
 * metrics, which can be smaller. Every fun first calls PatchProxy.proxy and returns its result
 * instead when it reports isSupported.
 */
package com.bytedance.eai.uikit.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.os.Build
import android.util.DisplayMetrics
import android.view.Display
import android.view.View
import android.view.WindowManager
import com.bytedance.eai.arch.ApplicationHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object DisplayUtils {
    /** The object itself, for callers that write DisplayUtils.instance. */
    @JvmStatic
    val instance: DisplayUtils
        get() = this

    /** getScreenWidth() as a property. */
    val screenWidth: Int
        /**
         * The JVM getter is renamed because its default name, getScreenWidth, would clash with the
         * getScreenWidth() function below.
         */
        @JvmName("screenWidthPx") get() = getScreenWidth()

    /** getScreenHeight() as a property. */
    val screenHeight: Int
        /**
         * Renamed for the same clash with getScreenHeight().
         */
        @JvmName("screenHeightPx") get() = getScreenHeight()

    @JvmField
    var quickRedirect: ChangeQuickRedirect? = null

    /**
     * 获取屏幕尺寸
     *
     * @param context 上下文
     * @return 屏幕尺寸 int[2]===>int[0]:宽度 int[1]:高度
     */
    fun getScreenSize(context: Context): IntArray {
        val proxy = PatchProxy.proxy(arrayOf(context), this, quickRedirect, false, 17141)
        if(proxy.isSupported) return proxy.result as IntArray
        val size = IntArray(2)
        val w = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val d = w.defaultDisplay
        val metrics = DisplayMetrics()
        d.getMetrics(metrics)
        // The getMetrics values exclude system decorations. They remain the answer below
        // ICE_CREAM_SANDWICH and whenever the reflective calls below throw.
        var widthPixels = metrics.widthPixels
        var heightPixels = metrics.heightPixels
        // includes window decorations (statusbar bar/menu bar)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                // getRawWidth and getRawHeight are reached by reflection only from
                // ICE_CREAM_SANDWICH up to, but not including, JELLY_BEAN_MR1.
                widthPixels = Display::class.java.getMethod("getRawWidth").invoke(d) as Int
                heightPixels = Display::class.java.getMethod("getRawHeight").invoke(d) as Int
            } catch (ignored: Exception) {
            }
        }
        // includes window decorations (statusbar bar/menu bar)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            val realSize = Point()
            // getRealSize gives the whole display: for example 1080x1920 where getMetrics reported
            // 1080x1794 because a navigation bar took 126 pixels.
            d.getRealSize(realSize)
            widthPixels = realSize.x
            heightPixels = realSize.y
        }
        size[0] = widthPixels
        size[1] = heightPixels
        return size
    }

    /**
     * 获取屏幕宽度
     * @param context 上下文
     * @return 屏幕宽度
     */
    fun getScreenWidthOf(context: Context): Int {
        val proxy = PatchProxy.proxy(arrayOf(context), this, quickRedirect, false, 17144)
        if (proxy.isSupported)
            return proxy.result as Int
        // Goes through getScreenSize, so the width includes decorations, unlike getScreenWidth.
        return getScreenSize(context)[0]
    }

    /***
     * 获得 View的左坐标
     * @param view 指定视图
     * @return 左坐标
     */
    fun getViewLeft(view: View): Int {
        val proxy = PatchProxy.proxy(arrayOf(view), this, quickRedirect, false, 17150)
        if (proxy.isSupported) {
            return proxy.result as Int
        }
        val location = IntArray(2)
        // Screen coordinates include the status bar and any window offset, not just the position
        // within the parent.
        view.getLocationOnScreen(location)
        return location[0]
    }

    /***
     * 获得 View的上坐标
     * @param view 指定视图
     * @return 上坐标
     */
    fun getViewTop(view: View): Int {
        val proxy = PatchProxy.proxy(arrayOf(view), this, quickRedirect, false, 17154)
        if (proxy.isSupported) {
            return proxy.result as Int
        }
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return location[1]
    }

    /**
     * 获取设备的可用内部宽度 px
     */
    fun getScreenWidth(): Int {
        val proxy = PatchProxy.proxy(arrayOf<Any>(), this, quickRedirect, false, 17147)
        if (proxy.isSupported) {
            return proxy.result as Int
        }
        // Uses the application held by ApplicationHolder, so no Context argument is needed. The
        // width comes from getMetrics and can be less than getScreenSize()[0].
        val wm = ApplicationHolder.application.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm = DisplayMetrics()
        wm.defaultDisplay.getMetrics(dm)
        return dm.widthPixels
    }

    fun getScreenHeight(): Int {
        val proxy = PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 17152)
        if (proxy.isSupported) {
            return proxy.result as Int
        }
        val wm = ApplicationHolder.application.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        // Like getMetrics, this does not use getRealSize, so it can be smaller than
        // getScreenSize()[1].
        return display.height
    }

    /**
     * 获取本地图片高宽
     *
     * @param path
     * @return int宁数组，0：width, 1:height
     */
    fun getImageSize(path: String?): IntArray? {
        val proxy = PatchProxy.proxy(arrayOf(path), this, quickRedirect, false, 17133)
        if (proxy.isSupported) {
            return proxy.result as IntArray?
        }
        val options = BitmapFactory.Options()
        // inJustDecodeBounds reads only the header and allocates no pixels. decodeFile then
        // returns null but fills outWidth and outHeight, which are -1 when the file cannot be
        // decoded.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        return intArrayOf(options.outWidth, options.outHeight)
    }

    fun getBitmapSize(bitmap: Bitmap?): IntArray {
        val proxy = PatchProxy.proxy(arrayOf(bitmap), this, quickRedirect, false, 17123)
        if (proxy.isSupported) {
            return proxy.result as IntArray
        }
        if (bitmap != null) {
            val ret = IntArray(2)
            // A zero side is reported as 1 and a null bitmap as 1x1, so either value can serve as
            // a divisor; for example, a 0x300 bitmap yields [1, 300].
            ret[0] = if (bitmap.width == 0) 1 else bitmap.width
            ret[1] = if (bitmap.height == 0) 1 else bitmap.height
            return ret
        }
        return intArrayOf(1, 1)
    }
}
