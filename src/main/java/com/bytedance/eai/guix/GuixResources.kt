package com.bytedance.eai.guix

import androidx.core.content.ContextCompat
import com.bytedance.eai.arch.common.appContext

/** Resource values read through the application context, for views built before a context is at hand. */
object GuixResources {
    @JvmStatic
    fun getColor(resId: Int): Int = ContextCompat.getColor(appContext, resId)
}
