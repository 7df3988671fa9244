/*
 * Wraps one private-mode SharedPreferences file, opened by name through getInstance, with typed
 * getters that return the caller's default for absent keys and setters that each write a single
 * key.
 */
package com.renrazo.doraemon.utility

import android.content.Context
import android.content.SharedPreferences

/**
 * A named preferences file with one-call reads and writes.
 */
class SharedPrefs private constructor(private val prefs: SharedPreferences) {

    fun getBoolean(key: String, defValue: Boolean): Boolean = prefs.getBoolean(key, defValue)

    /**
     * apply() updates memory at once and writes to disk in the background, so a following get sees
     * the value, but a process death right after may lose the write.
     */
    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun getString(key: String, defValue: String?): String? = prefs.getString(key, defValue)

    fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    fun getInt(key: String, defValue: Int): Int = prefs.getInt(key, defValue)

    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    fun getLong(key: String, defValue: Long): Long = prefs.getLong(key, defValue)

    fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    companion object {
        @JvmStatic
        fun getInstance(context: Context, name: String): SharedPrefs =
            SharedPrefs(context.getSharedPreferences(name, Context.MODE_PRIVATE))
    }
}
