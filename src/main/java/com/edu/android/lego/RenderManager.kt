/*
 * Holds the process-wide Application and RenderDepend, set once by init, which also starts
 * SettingsManager.
 */
package com.edu.android.lego

import android.app.Application
import com.edu.android.lego.settings.SettingsManager

object RenderManager {
    lateinit var renderDepend: RenderDepend
    lateinit var application: Application

    @Volatile
    private var mInited = false
    fun init(app: Application, renderDepend: RenderDepend) {
        // The lock plus the volatile flag let only the first init call take effect; later calls
        // return without replacing either value.
        synchronized(RenderManager.javaClass) {
            if (mInited) {
                return
            }
            this.mInited = true
            this.renderDepend = renderDepend
            RenderManager.application = app
            SettingsManager.initialize()
        }
    }
}
