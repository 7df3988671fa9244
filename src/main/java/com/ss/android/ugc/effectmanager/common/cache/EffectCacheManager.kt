/*
 * Process-wide registry that maps a cache directory string to the CacheStore registered for it,
 * reached through the lazily created singleton instance. getCache and putCache are both
 * synchronized on the manager, so lookups and registrations from different threads do not
 * interleave.
 */
package com.ss.android.ugc.effectmanager.common.cache

import android.text.TextUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.effectmanager.common.storage.CacheStore
import kotlin.LazyThreadSafetyMode

class EffectCacheManager private constructor() {
    private val diskCaches: MutableMap<String?, CacheStore?> = HashMap()
    @Synchronized
    fun getCache(dir: String): CacheStore? {
        val patch = PatchProxy.proxy(arrayOf<Any>(dir), this, changeQuickRedirect, false, 40795)
        if (patch.isSupported) {
            return patch.result as CacheStore?
        }
        // An empty dir, an unregistered dir and a dir registered with a null store all return
        // null.
        return if (TextUtils.isEmpty(dir)) {
            null
        } else if (diskCaches.containsKey(dir)) {
            diskCaches[dir]
        } else {
            null
        }
    }

    @Synchronized
    fun putCache(dir: String, cache: CacheStore?) {
        if (PatchProxy.proxy(arrayOf<Any?>(dir, cache), this, changeQuickRedirect, false, 40796).isSupported) {
            return
        }
        // Registering the same dir again replaces the earlier store, and a null store may be
        // stored.
        diskCaches[dir] = cache
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        /**
         * SYNCHRONIZED mode builds the manager at most once even when threads race on the first
         * access.
         */
        private val lazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { EffectCacheManager() }
        val instance: EffectCacheManager
            get() {
                val patch = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 40794)
                return if (patch.isSupported) {
                    patch.result as EffectCacheManager
                } else lazy.value
            }
    }
}
