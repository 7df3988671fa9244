package com.renrazo.apm.slardar

import android.view.View

/**
 * Names the scene of a scrolling view for frame-rate monitoring. No frame-rate monitor runs in
 * this app, so it only keeps the scene name of each view.
 */
object FpsMonitor {

    private val scenes = java.util.WeakHashMap<View, String>()

    @JvmStatic
    fun sceneOf(view: View): String? = scenes[view]

    @JvmStatic
    fun attach(view: View?, scene: String) {
        if (view != null) scenes[view] = scene
    }

    @JvmStatic
    fun monitor(view: View?, scene: String) = attach(view, scene)
}
