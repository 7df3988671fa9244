// Stand-in for the in-house ies prefetch SDK: the in-memory store of prefetched responses.
package com.bytedance.ies.tools.prefetch

import java.util.concurrent.ConcurrentHashMap

open class e {
    private val map = ConcurrentHashMap<String, j.b>()

    open fun a(key: String): j.b? = map[key]

    open fun a(key: String, value: j.b) {
        map[key] = value
    }

    open fun b(key: String) {
        map.remove(key)
    }

    open fun size() = map.size

    open fun trimTo(max: Int) {
        while (map.size > max) {
            val oldest = map.entries.minByOrNull { it.value.time } ?: return
            map.remove(oldest.key)
        }
    }
}
