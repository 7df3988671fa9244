package com.bytedance.eai.uikit.utils

import android.app.Activity
import android.content.ContextWrapper
import android.view.View

/**
 * The activity a view lives in, found through its context's wrappers; null when there is none.
 */
fun View.findActivity(): Activity? {
    var ctx = context
    while (ctx is ContextWrapper) {
        if (ctx is Activity) return ctx
        ctx = ctx.baseContext
    }
    return null
}
