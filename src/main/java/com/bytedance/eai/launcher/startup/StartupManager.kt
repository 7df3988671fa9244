package com.bytedance.eai.launcher.startup

import android.os.SystemClock

/**
 * Start-up timing: init marks the moment the first init task ran, and the launcher can read how
 * long the start has taken so far.
 */
object StartupManager {

    @Volatile
    private var startElapsed = 0L

    /** The first call marks the start; later calls keep it. */
    @JvmStatic
    fun init() {
        if (startElapsed == 0L) {
            startElapsed = SystemClock.elapsedRealtime()
        }
    }

    @JvmStatic
    fun isStarted(): Boolean = startElapsed != 0L

    /** Milliseconds since init, or 0 before it. */
    @JvmStatic
    fun elapsedSinceStart(): Long {
        val start = startElapsed
        return if (start == 0L) 0L else SystemClock.elapsedRealtime() - start
    }
}
