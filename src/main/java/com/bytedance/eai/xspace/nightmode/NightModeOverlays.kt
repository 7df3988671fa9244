/*
 * Creates and removes the full-window overlay views that NightModeManager attaches to activities.
 * createNightModeOverlay builds a view filled with the manager's current default color and adds it
 * to the activity window. removeNightModeOverlay detaches such a view from its parent, if it has
 * one.
 */
package com.bytedance.eai.xspace.nightmode

import android.app.Activity
import android.graphics.PixelFormat
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object NightModeOverlays {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun createNightModeOverlay(activity: Activity): View {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(activity), null, changeQuickRedirect, true, 18012)
        if (proxyResult.isSupported) {
            return proxyResult.result as View
        }
        // The color is read when the view is created, so overlays made before init changed
        // defaultColor keep the old color.
        return View(activity).apply {
            setBackgroundColor(NightModeManager.getDefaultColor())
        }.also {
            // MATCH_PARENT on both sides and addContentView place the view over the whole existing
            // content. The RGBA_8888 format lets a translucent color show the content beneath.
            val layoutParams = WindowManager.LayoutParams().apply {
                format = PixelFormat.RGBA_8888
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
            }
            activity.window.addContentView(it, layoutParams)
        }
    }

    @JvmStatic
    fun removeNightModeOverlay(activity: Activity, nightModeOverlayView: View?): Unit? {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any?>(activity, nightModeOverlayView),
            null,
            changeQuickRedirect,
            true,
            18011
        )
        if (proxyResult.isSupported) {
            return proxyResult.result as Unit?
        }
        return nightModeOverlayView?.let {
            try {
                // A view without a ViewGroup parent, such as one already detached, is left alone.
                // Any exception during removal is printed rather than thrown.
                if (nightModeOverlayView.parent is ViewGroup) {
                    val parent = it.parent as ViewGroup
                    parent.removeView(it)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
