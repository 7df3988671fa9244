/*
 * Tracks whether the app has any started activity and tells java.util.Observable observers when
 * that flips between foreground and background. ApplicationHolder.init registers the single
 * instance for activity callbacks. onActivityStarted and onActivityStopped move a counter, and
 * only transitions through zero change inBackground and notify observers with the new value. The
 * other callbacks do nothing. The instance is built lazily by the private instance getter and
 * handed out through getInstance.
 */
package com.bytedance.eai.arch

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.util.Observable

class ActivityLifecycleMonitor private constructor() : Observable(), Application.ActivityLifecycleCallbacks {
    /**
     * Starts false, so the app reads as foreground until the first time the count drops to zero;
     * observers receive this value as the notifyObservers argument.
     */
    var inBackground = false
    // Number of started activities; observers are notified when it moves to or from zero
    private var startedCount = 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        if (PatchProxy.proxy(arrayOf<Any>(activity), this, redirect, false, 7020).isSupported) {
            return
        }
        // Checked before the increment, so only the first started activity flips to foreground.
        // Example: A starts (0 to 1, notify false), B starts over it (1 to 2, no notify).
        if (startedCount == 0) {
            inBackground = false
            // Needed because Observable.notifyObservers does nothing unless the changed flag is
            // set; it clears the flag again afterwards.
            setChanged()
            notifyObservers(inBackground)
        }
        startedCount++
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        if (PatchProxy.proxy(arrayOf<Any>(activity), this, redirect, false, 7021).isSupported) {
            return
        }
        // Decrement first, so the last stop, 1 to 0, sends true. Example: B stops (2 to 1,
        // silent), then A stops (1 to 0, notify true).
        startedCount--
        if (startedCount == 0) {
            inBackground = true
            setChanged()
            notifyObservers(inBackground)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    companion object {
        @JvmField
        var redirect: ChangeQuickRedirect? = null
        /**
         * Built on first read. This getter has no lock of its own, but its only reader here is
         * getInstance, whose getter is synchronized.
         */
        private var instance: ActivityLifecycleMonitor? = null
            get() {
                val result = PatchProxy.proxy(emptyArray<Any>(), this, redirect, false, 7018)
                if (result.isSupported) {
                    return result.result as ActivityLifecycleMonitor
                }
                if (field == null) {
                    field = ActivityLifecycleMonitor()
                }

                return field
            }

        @get:Synchronized
        val getInstance: ActivityLifecycleMonitor
            get() {
                val result = PatchProxy.proxy(emptyArray<Any>(), this, redirect, false, 7019)
                if (result.isSupported) {
                    return result.result as ActivityLifecycleMonitor
                }
                // The private getter has just filled the field, so !! holds on the normal path.
                return instance!!
            }

        /** The same instance, for callers written as getInstance() (JVM name kept apart from the private instance getter). */
        @JvmName("obtainInstance")
        fun getInstance(): ActivityLifecycleMonitor = getInstance
    }
}
