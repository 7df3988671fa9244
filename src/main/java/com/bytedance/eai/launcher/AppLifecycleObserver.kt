package com.bytedance.eai.launcher

import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.xspace.analytics.EventLogger
import java.util.Observable
import java.util.Observer

/**
 * Watches ActivityLifecycleMonitor, whose argument is the new inBackground value. On each return
 * to the foreground the events that were held back are sent.
 */
class AppLifecycleObserver : Observer {

    override fun update(o: Observable?, arg: Any?) {
        val inBackground = arg as? Boolean ?: return
        Logger2.info("AppLifecycle", if (inBackground) "enter background" else "enter foreground")
        if (!inBackground) {
            EventLogger.flushPendingEvents()
        }
    }
}
