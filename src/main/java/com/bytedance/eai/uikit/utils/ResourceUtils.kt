/*
 * Looks up strings, drawables and colors by resource id through appContext, as static methods
 * callable from Java. Each one passes a null target and true to PatchProxy.proxy, and uses the
 * proxy's result instead when it reports isSupported.
 */
package com.bytedance.eai.uikit.utils

import android.graphics.drawable.Drawable
import android.os.Build
import com.bytedance.eai.arch.common.appContext
import com.bytedance.eai.arch.common.res
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object ResourceUtils {

    @JvmField
    var quickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun getString(resId: Int): String {
        val proxy = PatchProxy.proxy(arrayOf<Any>(resId), null, quickRedirect, true, 17112)
        return if (proxy.isSupported) {
            proxy.result as String
        } else appContext.getString(resId)
    }

    @JvmStatic
    fun getDrawable(resId: Int): Drawable? {
        val proxy = PatchProxy.proxy(arrayOf<Any>(resId), null, quickRedirect, true, 17118)
        return if (proxy.isSupported) {
            proxy.result as Drawable?
        } else appContext.getDrawable(resId)
    }

    @JvmStatic
    fun getColor(resId: Int): Int {
        val proxy = PatchProxy.proxy(arrayOf<Any>(resId), null, quickRedirect, true, 17111)
        return if (proxy.isSupported) {
            proxy.result as Int
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) appContext.getColor(resId) else res.getColor(resId)
    }

}
