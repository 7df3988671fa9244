/*
 * Holds the one prefetch process and routes warm-up and fetch requests into it. init must run
 * first. It builds the process from a builder chain that plugs in a PrefetchRequester, a
 * PrefetchConfigProvider and the nested PrefetchListener and PrefetchLogger, and those two only
 * forward events to Logger2. Until init has run, process is null, so warmUpScheme and sendRequest
 * do nothing. In that case the listener passed to sendRequest is never called.
 */
package com.bytedance.eai.webview.prefetch

import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.webview.prefetch.request.PrefetchRequester
import com.bytedance.ies.tools.prefetch.PrefetchProcess
import com.bytedance.ies.tools.prefetch.aa
import com.bytedance.ies.tools.prefetch.e
import com.bytedance.ies.tools.prefetch.i
import com.bytedance.ies.tools.prefetch.l
import com.bytedance.ies.tools.prefetch.o
import com.bytedance.ies.tools.prefetch.z
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object PrefetchManager {

    @JvmField
    var patchRedirect: ChangeQuickRedirect? = null;

    /**
     * Stays null until init runs; calling init again replaces it with a newly built process.
     */
    private var process: z? = null

    fun getProcess() = process

    fun init() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 17782).isSupported) return
        Logger2.debug("PrefetchManager", "WebXPrefetchManager init")
        val prefetchProgress: () -> z = {
            z.g.a()
                .a(32)
                .a(true)
                .a(PrefetchRequester())
                .a(com.bytedance.common.utility.b.a_2.a())
                .a(e())
                .a(PrefetchConfigProvider())
                .a(PrefetchListener())
                .a(PrefetchLogger())
                .a()
        }

        // The lambda is invoked at once, so the process is built synchronously on the thread that
        // calls init.
        process = prefetchProgress()

    }

    /**
     * 注册Scheme
     **/
    fun warmUpScheme(scheme: String) {
        if (PatchProxy.proxy(arrayOf(scheme), this, patchRedirect, false, 17781).isSupported) return
        process?.let {
            // Has no effect when init has not run yet.
            it.a(scheme)
        }
    }

    /**
     * 发起预加载请求
     **/
    fun sendRequest(request: aa, listener: o, finished: Boolean) {
        if (PatchProxy.proxy(arrayOf(request, listener, if (finished) 1.toByte() else 0.toByte()), this, patchRedirect, false, 17783).isSupported) return
        Logger2.debug("PrefetchManager", "fetch request:$request")
        // The listener is handed to the process first; the request then goes to b when finished is
        // true and to a otherwise. FetchBridge passes finished as true when webview prefetch is
        // disabled in settings.
        process?.a(listener)?.also {
            if (finished) {
                it.b(request)
            } else {
                it.a(request)
            }
        }
    }

    /**
     * Receives process events and only logs them; nothing here changes the process or the
     * requests.
     */
    class PrefetchListener internal constructor() : i {

        companion object {
            @JvmField
            var patchRedirect: ChangeQuickRedirect? = null
        }

        override fun a(isOnline: Boolean, tag: String?) {
            if (PatchProxy.proxy(arrayOf(if (isOnline) 1.toByte() else 0.toByte(), tag), this, patchRedirect, false, 17777).isSupported) return
            // The tag argument is not used.
            Logger2.debug("PrefetchManager", "onConfigLoaded ${isOnline}")
        }

        override fun a(
            request: aa,
            contentLength: Long,
            fromCache: Boolean,
            hitState: PrefetchProcess.HitState
        ) {
            if (PatchProxy.proxy(arrayOf(request, contentLength, if (fromCache) 1.toByte() else 0.toByte(), hitState), this, patchRedirect, false, 17778).isSupported) return
            // Only the request's c value and fromCache are logged; contentLength and hitState are
            // dropped.
            Logger2.debug("PrefetchManager", "onDataFetched \n request :${request.c}  \n result:$fromCache")
        }

    }

    /**
     * Forwards the process's log calls to Logger2 under the PrefetchManager tag; level is ignored,
     * so messages without a throwable always go to debug and those with one go to error.
     */
    class PrefetchLogger internal constructor() : l {

        companion object {
            @JvmField
            var patchRedirect: ChangeQuickRedirect? = null
        }

        override fun a(level: Int, message: String) {
            if (PatchProxy.proxy(arrayOf(level, message), this, patchRedirect, false, 17780).isSupported) return
            Logger2.debug("PrefetchManager", message)
        }

        override fun a(
            level: Int,
            message: String,
            throwable: Throwable
        ) {
            if (PatchProxy.proxy(arrayOf(level, message, throwable), this, patchRedirect, false, 17779).isSupported) return
            Logger2.error("PrefetchManager", message, throwable)
        }
    }
}
