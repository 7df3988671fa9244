/*
 * Keeps a night mode flag, saved in the "night_mode" preferences, and lays a tinted overlay view
 * over activities while it is on. init reads the saved flag once and registers a lifecycle
 * tracker. From then on, each started activity gets or loses its overlay to match the flag.
 * setNightMode saves the new flag but updates only the activity it is given. viewsByActivity
 * records which activities currently have an overlay.
 */
package com.bytedance.eai.xspace.nightmode

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import com.bytedance.eai.arch.ApplicationHolder
import com.bytedance.eai.arch.storage.SPUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.util.WeakHashMap

object NightModeManager {
    /** The object itself, for callers that write NightModeManager.instance. */
    @JvmStatic
    val instance: NightModeManager
        get() = this

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    private var nightModeEnabled = false
    /**
     * An entry means an overlay was added to that activity. Weak keys let a destroyed activity be
     * collected even if onActivityDestroyed never runs.
     */
    private val viewsByActivity: WeakHashMap<Activity, View> = WeakHashMap<Activity, View>()
    /**
     * Makes init run once; a later call cannot change defaultColor or register a second tracker.
     */
    private var initialized = false
    private var defaultColor = 0x3BB56A00

    private fun readNightModePref(): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 18010)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        val sp = SPUtils.getInstance(ApplicationHolder.getApplication(), "night_mode")
        return sp.getBoolean("is_night_mode", false)
    }

    private fun writeNightModePref(enabled: Boolean) {
        if (PatchProxy.proxy(
                arrayOf<Any?>((if (enabled) 1 else 0).toByte()),
                this,
                changeQuickRedirect,
                false,
                18009
            ).isSupported
        ) {
            return
        }
        val sp = SPUtils.getInstance(ApplicationHolder.getApplication(), "night_mode")
        sp.put("is_night_mode", enabled)
    }

    fun getDefaultColor(): Int = defaultColor

    /**
     * Must run before overlays are expected on other activities, because only the tracker
     * registered here updates activities as they start.
     */
    fun init(application: Application, _defaultColor: Int = 0x3BB56A00) {
        if (PatchProxy.proxy(arrayOf<Any?>(application, _defaultColor), this, changeQuickRedirect, false, 18006).isSupported) {
            return
        }
        if (initialized) {
            return
        }
        defaultColor = _defaultColor
        initialized = true

        // The saved flag is read before the tracker is registered, so the first started activity
        // already sees the stored state.
        nightModeEnabled = readNightModePref()
        application.registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
    }

    fun setNightMode(enabled: Boolean, activity: Activity?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>((if (enabled) 1 else 0).toByte(), activity),
                this,
                changeQuickRedirect,
                false,
                18005
            ).isSupported
        ) {
            return
        }
        // Only the given activity is updated now. For example, turning night mode off while A and
        // B both have overlays removes B's overlay and leaves A's until A is started again.
        nightModeEnabled = enabled
        writeNightModePref(enabled)
        updateActivityOverlay(activity)
    }

    fun isNightMode(): Boolean = nightModeEnabled

    fun updateActivityOverlay(activity: Activity?) {
        if (PatchProxy.proxy(arrayOf<Any?>(activity), this, changeQuickRedirect, false, 18007).isSupported) {
            return
        }
        // A null activity still has its flag saved by setNightMode; only the overlay step is
        // skipped.
        if (activity == null) return

        if (nightModeEnabled) {
            // The containsKey check stops a second overlay from stacking on an activity that
            // already has one.
            if (!viewsByActivity.containsKey(activity)) {
                viewsByActivity[activity] = NightModeOverlays.createNightModeOverlay(activity)
            }
        } else {
            // The view is detached before its entry is dropped, because the map holds the only
            // reference used to find it.
            if (viewsByActivity.containsKey(activity)) {
                NightModeOverlays.removeNightModeOverlay(activity, viewsByActivity[activity])
                viewsByActivity.remove(activity)
            }
        }
    }

    class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        }

        override fun onActivityStarted(activity: Activity) {
            if (PatchProxy.proxy(arrayOf<Any?>(activity), this, Companion.changeQuickRedirect, false, 18003).isSupported) {
                return
            }
            // Runs on every start, which brings each activity into line with any flag change made
            // while it was in the background.
            NightModeManager.updateActivityOverlay(activity)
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
            if (PatchProxy.proxy(arrayOf<Any?>(activity), this, Companion.changeQuickRedirect, false, 18004).isSupported) {
                return
            }
            // Only forgets the view; it does not detach the overlay from the destroyed activity's
            // window.
            if (viewsByActivity.containsKey(activity)) {
                viewsByActivity.remove(activity)
            }
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

}
