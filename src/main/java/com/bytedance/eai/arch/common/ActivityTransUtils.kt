package com.bytedance.eai.arch.common

import android.app.Activity
import com.renrazo.campai.R

/**
 * Activity open and close transitions by type: 1 slides in from the right (and out to the right on
 * finish), 2 fades; 0 or any other value keeps the system transition.
 */
object ActivityTransUtils {
    const val TYPE_NONE = 0
    const val TYPE_SLIDE = 1
    const val TYPE_FADE = 2

    @JvmStatic
    fun startAnim(activity: Activity?, type: Int) {
        activity ?: return
        when (type) {
            TYPE_SLIDE -> activity.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out)
            TYPE_FADE -> activity.overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out)
        }
    }

    @JvmStatic
    fun finishAnim(activity: Activity?, type: Int) {
        activity ?: return
        when (type) {
            TYPE_SLIDE -> activity.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out)
            TYPE_FADE -> activity.overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out)
        }
    }
}
