/*
 * Owns the single storage object for mola_core_settings; initialize creates it once, attaches
 * SettingsProvider and starts updates. scheduleUpdate retries every 5 seconds on the main looper
 * until a device id and a network are present. getCoreSettings throws if initialize has not run.
 */
package com.edu.android.lego.settings

import android.os.Handler
import android.os.Looper
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.news.common.settings.a_2
import com.edu.android.lego.RenderManager
import com.ss.android.common.util.j

object SettingsManager {
    private var storage: a_2? = null

    fun scheduleUpdate() {
        if (RenderManager.renderDepend.getDeviceId().isNotEmpty() && NetworkUtils.isNetworkAvailable(
                RenderManager.application.applicationContext
            )) {
            forceUpdate()
        } else {
            mainHandler.postDelayed(updateAction, 5000)
        }
    }

    private fun forceUpdate() {
        // The update is requested only when j.b returns true for the application context.
        if (j.b(RenderManager.application.applicationContext)) {
            storage?.a(true)
        }
    }

    fun initialize() {
        // Repeat calls return early, keeping one storage and one update chain.
        if (storage != null) return
        storage = a_2.a("mola_core_settings")
        storage?.b = SettingsProvider
        scheduleUpdate()
    }

    private fun getIndividualManager(): a_2 {
        if (storage != null) return storage!!
        throw  Exception("should call initialize function first")
    }

    fun getCoreSettings(): MolaCoreSettings {
        return getIndividualManager().a(MolaCoreSettings::class.java)
    }

    private val updateAction = { scheduleUpdate() }

    private val mainHandler = Handler(Looper.getMainLooper())
}
