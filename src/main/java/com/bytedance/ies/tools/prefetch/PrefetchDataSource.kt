/*
 * Loads results for an input as a pair of a result collection and an optional sorted string map.
 */
package com.bytedance.ies.tools.prefetch

import java.util.SortedMap

interface PrefetchDataSource {
    fun loadData(input: PrefetchInput): Pair<Collection<PrefetchResult>, SortedMap<String, String>?>
    fun setListener(listener: PrefetchListener)
    fun runWhenReady(callback: () -> Unit)
}
