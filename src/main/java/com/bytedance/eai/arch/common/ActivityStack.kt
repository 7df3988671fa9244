package com.bytedance.eai.arch.common

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's open activities, oldest first. init registers lifecycle callbacks once: an activity is
 * added when it is created and removed when it is destroyed, so the last entry is the top one.
 */
object ActivityStack {

    private val activities = CopyOnWriteArrayList<Activity>()

    @Volatile
    private var registered = false

    private val callbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            activities.remove(activity)
            activities.add(activity)
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityResumed(activity: Activity) {
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
            activities.remove(activity)
        }
    }

    /**
     * A second call does nothing, so the callbacks are registered once per process.
     */
    @JvmStatic
    @Synchronized
    fun init(application: Application) {
        if (registered) {
            return
        }
        registered = true
        application.registerActivityLifecycleCallbacks(callbacks)
    }

    /**
     * The newest activity that is not finishing, or the newest of all when every one is finishing;
     * null when none is open.
     */
    @JvmStatic
    fun getTopActivity(): Activity? {
        val snapshot = activities.toList()
        return snapshot.lastOrNull { !it.isFinishing } ?: snapshot.lastOrNull()
    }

    @JvmStatic
    fun getStackActivitySize(): Int = activities.size

    /**
     * A copy, oldest first; finishing activities from it does not change the list being iterated.
     */
    @JvmStatic
    fun getActivityStack(): List<Activity> = activities.toList()
}
