package com.bytedance.eai.apm.crash

import android.util.Log

/**
 * Java crash capture, switched on and off by the remote crash switch. While enabled, an uncaught
 * exception is handed to the JAVA_CRASH callbacks (and a failed native library load to
 * NativeCrashMonitor) before the previous handler runs.
 */
class CrashMonitor private constructor() {
    @Volatile
    private var enabled = false
    @Volatile
    private var installed = false

    fun isEnabled() = enabled

    @Synchronized
    fun enable() {
        enabled = true
        if (installed) {
            return
        }
        installed = true
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            if (enabled) {
                try {
                    onJavaCrash(thread, throwable)
                } catch (ignored: Throwable) {
                }
            }
            previous?.uncaughtException(thread, throwable)
        }
    }

    /**
     * The handler stays installed and only stops reporting, so handlers installed after it are
     * not cut off.
     */
    fun disable() {
        enabled = false
    }

    private fun onJavaCrash(thread: Thread, throwable: Throwable) {
        val crashLog = "thread: ${thread.name}\n${Log.getStackTraceString(throwable)}"
        CrashCallbackManager.getInstance().dispatch(CrashCallBackConstants.CrashType.JAVA_CRASH, crashLog)
        var cause: Throwable? = throwable
        while (cause != null) {
            if (cause is UnsatisfiedLinkError) {
                NativeCrashMonitor.getInstance().onSoLoadFailed(cause.message)
                break
            }
            cause = cause.cause
        }
    }

    companion object {
        private val instance = CrashMonitor()

        @JvmStatic
        fun getInstance(): CrashMonitor = instance
    }
}
