/*
 * Keeps all keys in one private SharedPreferences file named by spKey, which is opened lazily on
 * first access. context must be assigned before any method runs, or the lateinit access throws.
 * Writes use apply, so memory updates at once and the disk write follows later.
 */
package com.bytedance.ies.tools.prefetch

import android.content.Context
import android.content.SharedPreferences

/**
 * 基于Android默认SharedPreference实现的缓存机制
 */
open class SharedPrefStore(spKey: String) : KeyValueStore {

    /**
     * 此方法会阻塞，应该放在IO线程调用
     */
    override fun getString(key: String) = cacheShared.getString(key, null)

    override fun getStringSet(key: String): Collection<String>? = cacheShared.getStringSet(key, null)

    override fun putString(key: String, value: String) {
        cacheShared.edit().putString(key, value).apply()
    }

    override fun putStringSet(key: String, collection: Collection<String>) {
        // Only a Set is stored; any other collection is silently skipped, since SharedPreferences
        // accepts only sets.
        if (collection is Set<String>) cacheShared.edit().putStringSet(key, collection).apply()
    }

    override fun remove(key: String) {
        cacheShared.edit().remove(key).apply()
    }

    override fun clear() {
        cacheShared.edit().clear().apply()
    }

    private val cacheShared: SharedPreferences by lazy {
        context.getSharedPreferences(spKey, Context.MODE_PRIVATE)
    }
    lateinit var context: Context
}
