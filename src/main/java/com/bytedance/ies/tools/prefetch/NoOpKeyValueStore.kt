/*
 * Implements KeyValueStore as a store that keeps nothing: every read returns null, and every write
 * or remove is discarded.
 */
package com.bytedance.ies.tools.prefetch

class NoOpKeyValueStore : KeyValueStore {
    override fun getString(key: String): String? = null

    override fun getStringSet(key: String): Collection<String>? = null

    override fun putString(key: String, value: String) {
    }

    override fun putStringSet(key: String, collection: Collection<String>) {
    }

    override fun remove(key: String) {
    }
}
