// Stand-in for the in-house ies prefetch SDK: told when a prefetch failed and when a request was served
// (PrefetchCallback under its obfuscated name).
package com.bytedance.ies.tools.prefetch

interface i : PrefetchCallback {
    fun a(isOnline: Boolean, tag: String?)
    fun a(request: aa, contentLength: Long, fromCache: Boolean, hitState: PrefetchProcess.HitState)

    override fun onPrefetchFinished(request: PrefetchRequest, time: Long, isCacheHit: Boolean, fallback: PrefetchProcess.HitState) =
        a(request, time, isCacheHit, fallback)
    override fun onPrefetchFailed(isCacheHit: Boolean, reason: String) = a(isCacheHit, reason)
}
