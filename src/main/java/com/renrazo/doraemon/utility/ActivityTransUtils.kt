package com.renrazo.doraemon.utility

import android.app.Activity

/**
 * The renrazo screens' name for the activity transitions (the app's ActivityTransUtils: 1 slide, 2 fade).
 */
object ActivityTransUtils {
    @JvmStatic
    fun overrideOpenTransition(activity: Activity?, type: Int) {
        com.bytedance.eai.arch.common.ActivityTransUtils.startAnim(activity, type)
    }

    @JvmStatic
    fun overrideCloseTransition(activity: Activity?, type: Int) {
        com.bytedance.eai.arch.common.ActivityTransUtils.finishAnim(activity, type)
    }
}
