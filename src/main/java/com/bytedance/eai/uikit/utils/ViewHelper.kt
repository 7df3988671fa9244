package com.bytedance.eai.uikit.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View

/**
 * View helpers for Java callers.
 */
object ViewHelper {
    /** Pass as a padding to keep the current value. */
    const val KEEP = -3

    /** The activity a view lives in, unwrapping context wrappers; null when there is none. */
    @JvmStatic
    fun getActivity(view: View?): Activity? {
        var context: Context? = view?.context
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context
            }
            context = context.baseContext
        }
        return null
    }

    /** Sets the padding; a value of -3 keeps that side as it is. */
    @JvmStatic
    fun updatePadding(view: View?, left: Int, top: Int, right: Int, bottom: Int) {
        view ?: return
        view.setPadding(
            if (left == KEEP) view.paddingLeft else left,
            if (top == KEEP) view.paddingTop else top,
            if (right == KEEP) view.paddingRight else right,
            if (bottom == KEEP) view.paddingBottom else bottom
        )
    }
}
