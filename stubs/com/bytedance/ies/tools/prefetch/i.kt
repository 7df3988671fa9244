// Stand-in for the in-house ies prefetch SDK: told when the config is loaded and when a request was served.
package com.bytedance.ies.tools.prefetch

interface i {
    fun a(isOnline: Boolean, tag: String?)
    fun a(request: aa, contentLength: Long, fromCache: Boolean, hitState: PrefetchProcess.HitState)
}
