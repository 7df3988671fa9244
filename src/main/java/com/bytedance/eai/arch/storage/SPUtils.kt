package com.bytedance.eai.arch.storage

import android.content.Context
import android.content.SharedPreferences
import java.util.concurrent.ConcurrentHashMap

/**
 * Typed access to one named store, backed by [KevaSharedPreferences]. Every write (put, remove,
 * clear, and the [editor]'s put/remove) is stored at once, without apply or commit.
 * Instances are shared per store name.
 */
class SPUtils private constructor(context: Context?, val name: String) {

    private val owner: Context? = context?.applicationContext ?: context

    val sp: SharedPreferences = KevaSharedPreferences(context, name)

    /** An editor that writes through at each call. */
    val editor: SharedPreferences.Editor
        get() = sp.edit()

    fun put(key: String, value: String?) {
        editor.putString(key, value)
    }

    fun put(key: String, value: Int) {
        editor.putInt(key, value)
    }

    fun put(key: String, value: Long) {
        editor.putLong(key, value)
    }

    fun put(key: String, value: Float) {
        editor.putFloat(key, value)
    }

    fun put(key: String, value: Boolean) {
        editor.putBoolean(key, value)
    }

    fun put(key: String, value: Set<String>?) {
        editor.putStringSet(key, value?.toMutableSet())
    }

    @JvmOverloads
    fun getString(key: String, defValue: String = ""): String = sp.getString(key, defValue) ?: defValue

    @JvmOverloads
    fun getInt(key: String, defValue: Int = -1): Int = sp.getInt(key, defValue)

    @JvmOverloads
    fun getLong(key: String, defValue: Long = -1L): Long = sp.getLong(key, defValue)

    @JvmOverloads
    fun getFloat(key: String, defValue: Float = -1f): Float = sp.getFloat(key, defValue)

    @JvmOverloads
    fun getBoolean(key: String, defValue: Boolean = false): Boolean = sp.getBoolean(key, defValue)

    @JvmOverloads
    fun getStringSet(key: String, defValue: Set<String> = emptySet()): Set<String> =
        sp.getStringSet(key, defValue.toMutableSet()) ?: defValue

    /** An ordered list of strings, stored as a JSON array; null when the key holds none. */
    fun getStringListValue(key: String): List<String>? {
        val raw = sp.getString(key, null) ?: return null
        return try {
            val array = org.json.JSONArray(raw)
            List(array.length()) { array.getString(it) }
        } catch (e: org.json.JSONException) {
            null
        }
    }

    fun setStringListValue(key: String, value: List<String>?) {
        put(key, value?.let { org.json.JSONArray(it).toString() })
    }

    fun getAll(): Map<String, *> = sp.all

    fun contains(key: String): Boolean = sp.contains(key)

    fun remove(key: String) {
        editor.remove(key)
    }

    fun clear() {
        editor.clear()
    }

    companion object {
        private val instances = ConcurrentHashMap<String, SPUtils>()

        /**
         * The store named [name] (an empty or null name means "spUtils"). The first call for a
         * name needs a context unless Keva already has one.
         */
        @JvmStatic
        fun getInstance(context: Context?, name: String?): SPUtils {
            val key = if (name.isNullOrEmpty()) "spUtils" else name
            val app = context?.applicationContext ?: context
            synchronized(instances) {
                val cached = instances[key]
                // Kept per store; opened again when asked with another application object.
                if (cached != null && (app == null || cached.owner === app)) {
                    return cached
                }
                val created = SPUtils(context, key)
                instances[key] = created
                return created
            }
        }
    }
}
