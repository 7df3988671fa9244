package com.bytedance.eai.apm.crash

import com.bytedance.eai.arch.log.Logger2
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Listeners per native library. A failed load or a native crash whose text names a library (for
 * example "libsscronet.so") is passed to that library's listeners.
 */
class NativeCrashMonitor private constructor() {

    interface SoCrashListener {
        fun onSoLoadFailed(soFileName: String?)
    }

    private val listeners = ConcurrentHashMap<String, CopyOnWriteArrayList<SoCrashListener>>()

    fun addSoCrashListener(soName: String, listener: SoCrashListener) {
        listeners.getOrPut(soName) { CopyOnWriteArrayList() }.addIfAbsent(listener)
    }

    fun removeSoCrashListener(soName: String, listener: SoCrashListener) {
        listeners[soName]?.remove(listener)
    }

    /**
     * message is the load error or crash text; every library it names gets its listeners called
     * with that library's name.
     */
    fun onSoLoadFailed(message: String?) {
        if (message.isNullOrEmpty()) {
            return
        }
        for ((soName, list) in listeners) {
            if (message.contains(soName)) {
                for (listener in list) {
                    try {
                        listener.onSoLoadFailed(soName)
                    } catch (t: Throwable) {
                        Logger2.error(TAG, "so listener failed for $soName", t)
                    }
                }
            }
        }
    }

    /**
     * A native crash log: NATIVE_CRASH callbacks get it, then the libraries it names.
     */
    fun onNativeCrash(crashLog: String) {
        CrashCallbackManager.getInstance().dispatch(CrashCallBackConstants.CrashType.NATIVE_CRASH, crashLog)
        onSoLoadFailed(crashLog)
    }

    companion object {
        private const val TAG = "NativeCrashMonitor"
        private val instance = NativeCrashMonitor()

        @JvmStatic
        fun getInstance(): NativeCrashMonitor = instance
    }
}
