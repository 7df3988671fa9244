/*
 * Declares clearing, saving a result under a key with sorted query, header and extra maps, and
 * getting a PrefetchProcess for a request.
 */
package com.bytedance.ies.tools.prefetch

import java.util.SortedMap

interface PrefetchManager {

    fun clear()
    fun savePrefetch(key: String, query: SortedMap<String, String>?, headers: SortedMap<String, String>?, extra: SortedMap<String, String>, result: PrefetchResult)
    fun getProcess(request: PrefetchRequest): PrefetchProcess

    fun runWhenReady(callback: () -> Unit)

    fun findProcess(request: PrefetchRequest): PrefetchProcess

}
