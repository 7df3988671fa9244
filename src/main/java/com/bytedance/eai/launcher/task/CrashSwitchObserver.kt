/*
 * Forwards a boolean switch state from an Observable to monitor c.a and turns CrashMonitor on or
 * off to match.
 */
package com.bytedance.eai.launcher.task

import com.bytedance.eai.apm.crash.CrashMonitor
import java.util.Observable
import java.util.Observer

object CrashSwitchObserver : Observer {

    override fun update(o: Observable?, switchState: Any?) {
        // switchState must be a non-null Boolean; any other value makes this cast throw.
        val open = switchState as Boolean
        com.bytedance.article.common.monitor.c.a(open)
        if (open) {
            CrashMonitor.getInstance().enable()
        } else {
            CrashMonitor.getInstance().disable()
        }
    }
}
