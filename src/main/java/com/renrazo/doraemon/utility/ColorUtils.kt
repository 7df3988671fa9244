/*
 * Reads colours and strings through the application context DimenUtils returns, so callers need no
 * context of their own; an unknown resource id throws Resources.NotFoundException.
 */
package com.renrazo.doraemon.utility

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/**
 * Resource values read with the app's context.
 */
object ColorUtils {

    @JvmStatic
    fun getColor(@ColorRes res: Int): Int = ContextCompat.getColor(DimenUtils.getAppContext(), res)

    @JvmStatic
    fun getString(@StringRes res: Int): String = DimenUtils.getAppContext().getString(res)
}
