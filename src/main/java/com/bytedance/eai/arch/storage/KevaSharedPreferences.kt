/*
 * Adapts a Keva repo to the SharedPreferences interface, so code written against SharedPreferences
 * reads and writes through Keva. Construction first runs the companion's one-time initialize,
 * which gives KevaBuilder an application context under a lock and a volatile flag, and then opens
 * the repo. Each read method, edit, initialize and each KevaEditor method first asks PatchProxy,
 * using the shared patchRedirect. When the proxy reports isSupported, the method returns the
 * proxy's value; otherwise it forwards the call to Keva. Editors returned by edit() share the
 * outer repo, hand each change to it straight away and return themselves for chaining.
 */
package com.bytedance.eai.arch.storage

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.bytedance.keva.Keva
import com.bytedance.keva.KevaBuilder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

class KevaSharedPreferences @JvmOverloads constructor(
    context: Context?,
    name: String?,
    mode: Int = 0
) : SharedPreferences {

    /**
     * Assigned once in init and never reassigned in this class; every method asserts it non-null
     * with !! before use.
     */
    private var keva: Keva?

    init {
        // Runs before getRepoFromSp, so KevaBuilder has already been given a context when the repo
        // is opened.
        initialize(context)
        // Only Context.MODE_MULTI_PROCESS maps to 1; any other mode, including the default 0, maps
        // to 0. For example, MODE_PRIVATE gives 0 and MODE_MULTI_PROCESS (4) gives 1.
        keva = Keva.getRepoFromSp(context, name, if (mode == Context.MODE_MULTI_PROCESS) 1 else 0)
    }

    override fun getAll(): MutableMap<String, *> {
        // When the proxy reports isSupported, its result is cast and returned and Keva is not
        // consulted; the same guard precedes every method below.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 7301)
        if (result.isSupported) {
            return result.result as MutableMap<String, *>
        }
        return keva!!.all
    }

    override fun getString(key: String?, defValue: String?): String? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(key, defValue), this, patchRedirect, false, 7300)
        if (result.isSupported) {
            return result.result as String?
        }
        return keva!!.getString(key, defValue)
    }

    override fun getStringSet(
        key: String?,
        defValues: MutableSet<String>?
    ): MutableSet<String>? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(key, defValues), this, patchRedirect, false, 7305)
        if (result.isSupported) {
            return result.result as MutableSet<String>?
        }
        return keva!!.getStringSet(key, defValues)
    }

    override fun getInt(key: String?, defValue: Int): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(key, defValue), this, patchRedirect, false, 7307)
        if (result.isSupported) {
            return result.result as Int
        }
        return keva!!.getInt(key, defValue)
    }

    override fun getLong(key: String?, defValue: Long): Long {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(key, defValue), this, patchRedirect, false, 7304)
        if (result.isSupported) {
            return result.result as Long
        }
        return keva!!.getLong(key, defValue)
    }

    override fun getFloat(key: String?, defValue: Float): Float {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(key, defValue), this, patchRedirect, false, 7299)
        if (result.isSupported) {
            return result.result as Float
        }
        return keva!!.getFloat(key, defValue)
    }

    override fun getBoolean(key: String?, defValue: Boolean): Boolean {
        // The default is packed for the proxy as a Byte, 1 for true and 0 for false, while Keva
        // still receives the original Boolean.
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(key, (if (defValue) 1 else 0).toByte()), this, patchRedirect, false, 7306
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        return keva!!.getBoolean(key, defValue)
    }

    override fun contains(key: String?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(key), this, patchRedirect, false, 7302)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return keva!!.contains(key)
    }

    override fun edit(): SharedPreferences.Editor {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 7303)
        if (result.isSupported) {
            return result.result as SharedPreferences.Editor
        }
        // Each call builds a new editor, but all editors write to this same Keva instance.
        return KevaEditor(keva!!)
    }

    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
    }

    /**
     * Each put, remove or clear is passed to Keva at once, in call order, and returns this so that
     * calls can be chained. The proxy check reads the companion's patchRedirect, which is shared
     * with the outer class.
     */
    class KevaEditor(private val mKeva: Keva) : SharedPreferences.Editor {


        override fun clear(): SharedPreferences.Editor {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 7291)
            if (result.isSupported) {
                return result.result as SharedPreferences.Editor
            }
            mKeva.clear()
            return this
        }

        override fun putLong(key: String?, value: Long): SharedPreferences.Editor {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(key, value), this, patchRedirect, false, 7296)
            if (result.isSupported) {
                return result.result as SharedPreferences.Editor
            }
            mKeva.storeLong(key, value)
            return this
        }

        override fun putInt(key: String?, value: Int): SharedPreferences.Editor {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(key, value), this, patchRedirect, false, 7295)
            if (result.isSupported) {
                return result.result as SharedPreferences.Editor
            }
            mKeva.storeInt(key, value)
            return this
        }

        override fun remove(key: String?): SharedPreferences.Editor {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(key), this, patchRedirect, false, 7294)
            if (result.isSupported) {
                return result.result as SharedPreferences.Editor
            }
            mKeva.erase(key)
            return this
        }

        override fun putBoolean(key: String?, value: Boolean): SharedPreferences.Editor {
            val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any?>(key, (if (value) 1 else 0).toByte()), this, patchRedirect, false, 7297
            )
            if (result.isSupported) {
                return result.result as SharedPreferences.Editor
            }
            mKeva.storeBoolean(key, value)
            return this
        }

        override fun putStringSet(
            key: String?,
            values: MutableSet<String>?
        ): SharedPreferences.Editor {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(key, values), this, patchRedirect, false, 7298)
            if (result.isSupported) {
                return result.result as SharedPreferences.Editor
            }
            mKeva.storeStringSet(key, values)
            return this
        }

        override fun putFloat(key: String?, value: Float): SharedPreferences.Editor {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(key, value), this, patchRedirect, false, 7292)
            if (result.isSupported) {
                return result.result as SharedPreferences.Editor
            }
            mKeva.storeFloat(key, value)
            return this
        }

        override fun putString(key: String?, value: String?): SharedPreferences.Editor {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(key, value), this, patchRedirect, false, 7293)
            if (result.isSupported) {
                return result.result as SharedPreferences.Editor
            }
            mKeva.storeString(key, value)
            return this
        }

        override fun apply() {
        }

        override fun commit(): Boolean {
            return true;
        }

    }

    /**
     * Lets start-up code trigger the same idempotent initialize without building a preferences
     * object.
     */
    class Initializer {
        fun init(context: Context?) {
            initialize(context)
        }
    }

    companion object {
        /**
         * A single field consulted by every proxy check in both classes and in initialize.
         */
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null

        /**
         * Volatile, so the unlocked first check in initialize sees a true written by another
         * thread.
         */
        @Volatile
        @JvmField
        var isInitialized: Boolean = false

        /**
         * The start-up path's handle on the one-time set-up: initializer.init(context).
         */
        @JvmField
        val initializer = Initializer()

        // Hands the application context to Keva once per process.
        fun initialize(context: Context?) {
            if (PatchProxy.proxy(arrayOf<Any?>(context), this, patchRedirect, false, 7290).isSupported) {
                return
            }
            // Fast path: after the first completed run, calls return without taking the lock.
            if (isInitialized) {
                return
            }
            synchronized(KevaSharedPreferences::class.java) {
                // Checked again under the lock, because another thread may have finished set-up
                // between the first check and acquiring the lock.
                if (isInitialized) {
                    return
                }
                val instance = KevaBuilder.getInstance()
                // An Application is used directly; any other context is replaced by its
                // applicationContext, so an Activity passed in is not the context handed over.
                if (context is Application) {
                    instance.setContext(context)
                } else {
                    // A null context passes null here, yet the flag below is still set, so later
                    // calls with a real context change nothing.
                    instance.setContext(context?.applicationContext)
                }
                isInitialized = true
            }
        }
    }
}
