/*
 * Abstracts storage of strings and string collections by key; clear does nothing unless an
 * implementation overrides it.
 */
package com.bytedance.ies.tools.prefetch

interface KeyValueStore {
    fun getString(key: String): String?

    fun getStringSet(key: String): Collection<String>?

    fun clear() {}
    fun putString(key: String, value: String)
    fun putStringSet(key: String, collection: Collection<String>)
    fun remove(key: String)
}
