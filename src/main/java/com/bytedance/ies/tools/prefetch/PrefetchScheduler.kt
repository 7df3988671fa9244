/*
 * Starts a prefetch and returns its PrefetchProcess, with an async variant, and cancels a prefetch
 * by key.
 */
package com.bytedance.ies.tools.prefetch

interface PrefetchScheduler {
    fun startPrefetch(request: PrefetchRequest, config: PrefetchConfig): PrefetchProcess
    fun startPrefetchAsync(request: PrefetchRequest, config: PrefetchConfig): PrefetchProcess
    fun cancelPrefetch(key: String)
}
