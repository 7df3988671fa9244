package com.bytedance.eai.arch

import android.content.Context
import android.content.SharedPreferences
import com.bytedance.eai.arch.storage.KevaSharedPreferences

/**
 * Preferences shared by all of the app's processes (the network stack's settings). The app runs
 * one process, so this is one Keva-backed store opened in multi-process mode; [Editor] buffers
 * its puts until apply.
 */
object MultiProcessSharedProvider {
    private const val STORE_NAME = "multi_process_shared"

    @JvmStatic
    fun getShared(context: Context): SharedPreferences =
        KevaSharedPreferences(context.applicationContext ?: context, STORE_NAME, Context.MODE_MULTI_PROCESS)

    @JvmStatic
    fun getEditor(context: Context): Editor = Editor(getShared(context))

    /** Collects values and writes them together on [apply]. */
    class Editor internal constructor(private val shared: SharedPreferences) {
        private val pending = LinkedHashMap<String, Any>()

        fun putInt(key: String, value: Int): Editor {
            pending[key] = value
            return this
        }

        fun putLong(key: String, value: Long): Editor {
            pending[key] = value
            return this
        }

        fun putFloat(key: String, value: Float): Editor {
            pending[key] = value
            return this
        }

        fun putBoolean(key: String, value: Boolean): Editor {
            pending[key] = value
            return this
        }

        fun putString(key: String, value: String): Editor {
            pending[key] = value
            return this
        }

        fun apply() {
            val editor = shared.edit()
            for ((key, value) in pending) {
                when (value) {
                    is Int -> editor.putInt(key, value)
                    is Long -> editor.putLong(key, value)
                    is Float -> editor.putFloat(key, value)
                    is Boolean -> editor.putBoolean(key, value)
                    is String -> editor.putString(key, value)
                }
            }
            editor.apply()
            pending.clear()
        }
    }
}
