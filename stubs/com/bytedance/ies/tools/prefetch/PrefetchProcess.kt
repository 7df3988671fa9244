// Stand-in for the in-house ies prefetch SDK: one prefetch of a request, and how a page's fetch was served
// (HitState: from a prefetch still running, from the cache, or fetched anew as a fallback).
package com.bytedance.ies.tools.prefetch

open class PrefetchProcess {
    enum class HitState {
        FALLBACK,
        PENDING,
        CACHED
    }
}
