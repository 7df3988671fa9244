package com.bytedance.eai.apm.crash

import com.bytedance.eai.arch.log.Logger2
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Callbacks per crash type. CrashMonitor reports Java crashes, ApmMonitorPlugin reports ANRs; each
 * registered callback gets the crash log text.
 */
class CrashCallbackManager private constructor() {

    interface CrashCallback {
        fun onCrash(crashLog: String)
    }

    private val callbacks = ConcurrentHashMap<CrashCallBackConstants.CrashType, CopyOnWriteArrayList<CrashCallback>>()

    /**
     * A callback added twice for the same type is kept once.
     */
    fun addCallback(type: CrashCallBackConstants.CrashType, callback: CrashCallback) {
        callbacks.getOrPut(type) { CopyOnWriteArrayList() }.addIfAbsent(callback)
    }

    fun removeCallback(type: CrashCallBackConstants.CrashType, callback: CrashCallback) {
        callbacks[type]?.remove(callback)
    }

    /**
     * A callback that throws is logged and skipped, so the others still run.
     */
    fun dispatch(type: CrashCallBackConstants.CrashType, crashLog: String) {
        val list = callbacks[type] ?: return
        for (callback in list) {
            try {
                callback.onCrash(crashLog)
            } catch (t: Throwable) {
                Logger2.error(TAG, "crash callback failed for $type", t)
            }
        }
    }

    companion object {
        private const val TAG = "CrashCallbackManager"
        private val instance = CrashCallbackManager()

        @JvmStatic
        fun getInstance(): CrashCallbackManager = instance
    }
}
