package com.bytedance.eai.course.guide

import android.app.Activity
import android.view.View
import android.view.ViewGroup

/**
 * Hides the light guide (the hint overlay a screen may show over its content) while a screen plays
 * its own entry animation. Guide overlays carry the tag [GUIDE_TAG].
 */
object LightGuideHiddenManager {
    const val GUIDE_TAG = "light_guide"

    fun hideGuide(activity: Activity) {
        hideIn(activity.window?.decorView as? ViewGroup ?: return)
    }

    private fun hideIn(group: ViewGroup) {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child.tag == GUIDE_TAG) child.visibility = View.GONE
            else if (child is ViewGroup) hideIn(child)
        }
    }
}
