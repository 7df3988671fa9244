/*
 * Extends PrefetchConfig with start and end hooks that each take the request.
 */
package com.bytedance.ies.tools.prefetch

interface PrefetchListener : PrefetchConfig {

    fun onPrefetchStart(request: PrefetchRequest)
    fun onPrefetchEnd(request: PrefetchRequest)
}
