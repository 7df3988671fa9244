/*
 * Static logging facade that forwards each message to its Logger delegate, which starts as a
 * SilentLogger. Both log methods pass a null receiver and true as the static flag to PatchProxy
 * before delegating.
 */
package com.ss.android.ugc.effectmanager.common.log

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object Log {
    private var delegate: Logger = SilentLogger()
    /**
     * Starts true; SilentLogger reads it through isEnabled.
     */
    private var enabled = true
    fun isEnabled(): Boolean {
        return enabled
    }

    @JvmStatic
    fun log(msg: String) {
        if (PatchProxy.proxy(arrayOf(msg), null, changeQuickRedirect, true, 40938).isSupported) {
            return
        }
        delegate.log(msg)
    }

    @JvmStatic
    fun log(msg: String?, throwable: Throwable?) {
        if (PatchProxy.proxy(arrayOf(msg, throwable), null, changeQuickRedirect, true, 40936).isSupported) {
            return
        }
        delegate.log(msg, throwable)
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
