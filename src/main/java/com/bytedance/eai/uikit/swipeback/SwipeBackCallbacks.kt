/*
 * Wraps the first decor child of each resumed activity whose class has @SwipeBackConfig in a
 * SwipeBackLayout, and lets callers switch the gesture for each activity. onActivityResumed calls
 * install, which returns early when the first child is already a SwipeBackLayout, so repeated
 * resumes wrap the content once. disable and enable store their choice in a weak map that install
 * reads, so an activity disabled before its first resume is never wrapped; the entry is dropped in
 * onActivityDestroyed.
 */
package com.bytedance.eai.uikit.swipeback

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.ViewGroup
import java.util.WeakHashMap

/**
 * Installs swipe-back on each resumed activity whose class carries @SwipeBackConfig, unless the
 * activity disabled it. Registered once on the application (AppOncreatEndTask).
 */
class SwipeBackCallbacks private constructor() : Application.ActivityLifecycleCallbacks {

    companion object {
        private val INSTANCE = SwipeBackCallbacks()

        /** Activities that turned swipe-back off (true) or on again (false). */
        private val disabled = WeakHashMap<Activity, Boolean>()

        @JvmStatic
        fun getInstance(): SwipeBackCallbacks = INSTANCE

        /**
         * Records the flag before touching the layout, so it also holds for an activity that is
         * not wrapped yet: install will then skip it.
         */
        @JvmStatic
        fun disable(activity: Activity?) {
            activity ?: return
            disabled[activity] = true
            findLayout(activity)?.swipeEnabled = false
        }

        /**
         * Clears the flag first so the fallback install is not stopped by it; install still needs
         * the annotation and a first decor child, so an activity without the annotation is left as
         * it is.
         */
        @JvmStatic
        fun enable(activity: Activity?) {
            activity ?: return
            disabled[activity] = false
            val layout = findLayout(activity)
            if (layout != null) {
                layout.swipeEnabled = true
            } else {
                INSTANCE.install(activity)
            }
        }

        @JvmStatic
        fun disableSwipeBack(activity: Activity?) = disable(activity)

        @JvmStatic
        fun enableSwipeBack(activity: Activity?) = enable(activity)

        /**
         * Reads the layout's own flag, not the map, so an annotated activity that has not been
         * resumed yet reports false.
         */
        @JvmStatic
        fun isEnabled(activity: Activity?): Boolean {
            activity ?: return false
            return findLayout(activity)?.swipeEnabled == true
        }

        private fun findLayout(activity: Activity): SwipeBackLayout? {
            val decor = activity.window?.decorView as? ViewGroup ?: return null
            return if (decor.childCount > 0) decor.getChildAt(0) as? SwipeBackLayout else null
        }
    }

    private fun install(activity: Activity) {
        // getAnnotation also finds an @Inherited annotation declared on a superclass.
        val config = activity.javaClass.getAnnotation(SwipeBackConfig::class.java) ?: return
        if (disabled[activity] == true) {
            return
        }
        val decor = activity.window?.decorView as? ViewGroup ?: return
        // Every resume reaches this check, which keeps the content from being wrapped a second
        // time.
        if (decor.childCount == 0 || decor.getChildAt(0) is SwipeBackLayout) {
            return
        }
        val content = decor.getChildAt(0)
        // The content has to leave the decor before it can join the new layout, since a view has
        // only one parent.
        decor.removeView(content)
        val layout = SwipeBackLayout(activity, config.edge)
        layout.addView(content, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        decor.addView(layout, 0, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        install(activity)
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        disabled.remove(activity)
    }
}
