package com.renrazo.campai.course.guide

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

/**
 * A first lesson's hint: a tap-to-close bubble over the host pointing at [target]; [onDismiss]
 * runs when it closes.
 */
object GuideHelper {
    @JvmStatic
    fun showGuide(activity: Activity?, target: View, onDismiss: Runnable?) {
        val root = activity?.findViewById<ViewGroup>(android.R.id.content) ?: return
        val layer = FrameLayout(activity)
        layer.setBackgroundColor(0x99000000.toInt())
        val tip = TextView(activity)
        tip.text = "点这里继续"
        tip.setTextColor(0xFFFFFFFF.toInt())
        tip.textSize = 18f
        val loc = IntArray(2)
        target.getLocationInWindow(loc)
        layer.addView(tip, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL).apply {
            topMargin = maxOf(0, loc[1] - (48 * activity.resources.displayMetrics.density).toInt())
        })
        layer.setOnClickListener {
            root.removeView(layer)
            onDismiss?.run()
        }
        root.addView(layer, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /** The matching exercise's guide on its first left card, then [callback]. */
    @JvmStatic
    fun showLeftGuide(activity: Activity?, target: View, callback: ActionCallback?) =
        showGuide(activity, target, callback?.let { Runnable { it.onComplete() } })

    /** The matching exercise's guide on its first right card, then [callback]. */
    @JvmStatic
    fun showRightGuide(activity: Activity?, target: View, callback: ActionCallback?) =
        showGuide(activity, target, callback?.let { Runnable { it.onComplete() } })
}
