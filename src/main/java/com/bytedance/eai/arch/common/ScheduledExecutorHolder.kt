/*
 * Holds one single-threaded scheduled executor, created lazily on first access, so every task
 * given to it runs on the same worker thread, one at a time.
 */
package com.bytedance.eai.arch.common

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

object ScheduledExecutorHolder {
    private val executor: ScheduledExecutorService by lazy {
        // A patch may supply the executor instead, and the lazy delegate then caches that one.
        val result: PatchProxyResult = PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 7143)
        if (result.isSupported) {
            return@lazy result.result as ScheduledExecutorService
        }
        Executors.newSingleThreadScheduledExecutor()
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
