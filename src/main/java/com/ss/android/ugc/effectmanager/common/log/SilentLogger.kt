/*
 * Logger that discards all output. Both methods check Log.isEnabled, but nothing is written
 * whether the result is true or false. Log uses it as its default delegate.
 */
package com.ss.android.ugc.effectmanager.common.log

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

internal class SilentLogger : Logger {
    override fun log(msg: String) {
        if (PatchProxy.proxy(arrayOf(msg), this, changeQuickRedirect, false, 40933).isSupported) {
            return
        }
        // The enabled flag is read but has no effect on the result.
        if (Log.isEnabled()) {
            // output is suppressed
        }
    }

    override fun log(msg: String?, e: Throwable?) {
        if (PatchProxy.proxy(arrayOf(msg, e), this, changeQuickRedirect, false, 40931).isSupported) {
            return
        }
        if (Log.isEnabled()) {
            // output is suppressed
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
