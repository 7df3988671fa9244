/*
 * Times each main-thread message: the main Looper prints a line starting >>>>> before it
 * dispatches a message and one starting <<<<< after, and the Printer set in a() measures the gap
 * between the two.
 */
package com.bytedance.eai.apm.crash.plugin

import android.os.Looper
import android.os.SystemClock
import android.util.Printer
import com.bytedance.eai.apm.crash.CrashCallBackConstants
import com.bytedance.eai.apm.crash.CrashCallbackManager
import com.bytedance.platform.godzilla.plugin.a_2

/**
 * Godzilla plugin that watches main-thread messages through the looper's message log: a message
 * that keeps the main thread busy for ANR_THRESHOLD_MS or longer is reported to the ANR callbacks.
 */
class ApmMonitorPlugin : a_2() {
    override fun b() = "ApmMonitorPlugin"

    override fun a() {
        super.a()
        // Setting the message logging replaces any Printer set on the main Looper before.
        Looper.getMainLooper().setMessageLogging(MessageTimer)
    }

    private object MessageTimer : Printer {
        @Volatile
        private var dispatchStart = 0L
        private var dispatchLine: String? = null

        override fun println(line: String?) {
            if (line == null) {
                return
            }
            if (line.startsWith(">>>>>")) {
                dispatchStart = SystemClock.uptimeMillis()
                dispatchLine = line
            } else if (line.startsWith("<<<<<") && dispatchStart > 0) {
                // E.g. a start at 1000 ms and an end at 7200 ms give 6200, at least 5000, so the
                // ANR callbacks get the dispatch line.
                val took = SystemClock.uptimeMillis() - dispatchStart
                dispatchStart = 0L
                if (took >= ANR_THRESHOLD_MS) {
                    CrashCallbackManager.getInstance().dispatch(
                        CrashCallBackConstants.CrashType.ANR,
                        "main thread blocked for $took ms: $dispatchLine"
                    )
                }
            }
        }
    }

    companion object {
        const val ANR_THRESHOLD_MS = 5000L
    }
}
