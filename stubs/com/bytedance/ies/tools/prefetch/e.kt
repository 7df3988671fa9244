// Stand-in for the in-house ies prefetch SDK: the in-memory store of prefetched responses (a KeyValueStore),
// keeping at most a given number of entries, oldest dropped first.
package com.bytedance.ies.tools.prefetch

open class e : KeyValueStore {
    private val map = LinkedHashMap<String, Any>()

    override fun getString(key: String): String? = synchronized(map) { map[key] as? String }
    override fun getStringSet(key: String): Collection<String>? = synchronized(map) { (map[key] as? Collection<*>)?.map { it.toString() } }
    override fun putString(key: String, value: String) = synchronized(map) { map.remove(key); map[key] = value }
    override fun putStringSet(key: String, collection: Collection<String>) = synchronized(map) { map.remove(key); map[key] = collection.toList() }
    override fun remove(key: String) = synchronized(map) { map.remove(key); Unit }
    override fun clear() = synchronized(map) { map.clear() }

    open fun trimTo(max: Int) = synchronized(map) {
        val it = map.keys.iterator()
        while (map.size > max && it.hasNext()) { it.next(); it.remove() }
    }
}
