/*
 * Creates a PrefetchProcess for a request under a config, with a separate async variant.
 */
package com.bytedance.ies.tools.prefetch

interface PrefetchProcessFactory {
    fun createProcess(request: PrefetchRequest, config: PrefetchConfig): PrefetchProcess
    fun createAsyncProcess(request: PrefetchRequest, config: PrefetchConfig): PrefetchProcess
}
