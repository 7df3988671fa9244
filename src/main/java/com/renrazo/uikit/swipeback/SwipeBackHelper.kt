package com.renrazo.uikit.swipeback

import android.app.Activity
import com.bytedance.eai.uikit.swipeback.SwipeBackCallbacks

/**
 * The renrazo screens' entry to swipe-back (the app's SwipeBackCallbacks installs it on activities
 * marked with @SwipeBackConfig).
 */
object SwipeBackHelper {
    @JvmStatic
    fun enable(activity: Activity?) {
        SwipeBackCallbacks.enable(activity)
    }

    @JvmStatic
    fun disable(activity: Activity?) {
        SwipeBackCallbacks.disable(activity)
    }
}
