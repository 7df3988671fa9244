/*
 * Receives the outcome of a prefetch: time and hit state on success, or a failure reason.
 */
package com.bytedance.ies.tools.prefetch

interface PrefetchCallback {

    fun onPrefetchFinished(request: PrefetchRequest, time: Long, isCacheHit: Boolean, fallback: PrefetchProcess.HitState)
    fun onPrefetchFailed(isCacheHit: Boolean, reason: String)
}
