/*
 * Wraps a nullable CacheStore and forwards key-value calls to it, while effect save, delete and
 * clear run only when the wrapped store is an OldEffectDiskLruCache or a NewEffectDiskLruCache.
 * Each method first calls PatchProxy with the shared changeQuickRedirect and its own method
 * number, and when isSupported is true it returns the proxy's result, or simply returns, instead
 * of running its body. With a null delegate, putValue gives 0, get gives null, contains gives
 * false and the effect methods do nothing.
 */
package com.ss.android.ugc.effectmanager.common.cache

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.effectmanager.common.download.DownloadListener
import com.ss.android.ugc.effectmanager.common.storage.CacheStore
import com.ss.android.ugc.effectmanager.effect.model.Effect
import java.io.InputStream

/**
 * Forwards cache operations to the wrapped cache store.
 */
class DelegatingEffectCache(private var delegate: CacheStore?) : CacheStore {
    override fun putValue(key: String, value: String): Long {
        val patch = PatchProxy.proxy(arrayOf(key, value), this, changeQuickRedirect, false, 40802)
        if (patch.isSupported) {
            return patch.result as Long
        }
        // With no delegate the write is skipped and 0L is returned.
        return delegate?.putValue(key, value) ?: 0L
    }

    override fun get(key: String): InputStream? {
        val patch = PatchProxy.proxy(arrayOf(key), this, changeQuickRedirect, false, 40807)
        return if (patch.isSupported) {
            patch.result as InputStream?
        } else delegate?.get(key)
    }

    override fun contains(key: String): Boolean {
        val patch = PatchProxy.proxy(arrayOf(key), this, changeQuickRedirect, false, 40805)
        return if (patch.isSupported) {
            patch.result as Boolean
        } else delegate?.contains(key) ?: false
    }

    /**
     * pPath is handed only to NewEffectDiskLruCache; the old cache's saveEffect takes no path. Any
     * other delegate type, including null, makes this call a no-op.
     */
    fun saveEffect(effect: Effect, inputStream: InputStream, pPath: String?, size: Long, callback: DownloadListener?) {
        if (PatchProxy.proxy(arrayOf(effect, inputStream, pPath, size, callback), this, changeQuickRedirect, false, 40801).isSupported) {
            return
        }
        // Reading the var property into a local lets the when branches smart-cast it, which Kotlin
        // does not allow on a mutable property.
        val cache = delegate
        when (cache) {
            is OldEffectDiskLruCache -> {
                cache.saveEffect(effect, inputStream, size, callback)
                return
            }
            is NewEffectDiskLruCache -> {
                cache.saveEffect(effect, inputStream, pPath, size, callback)
                return
            }
        }
    }

    /**
     * Exceptions thrown by the delegate's deleteEffect propagate to the caller; a delegate of any
     * other type is left untouched.
     */
    @Throws(Exception::class)
    fun deleteEffect(effect: Effect) {
        if (PatchProxy.proxy(arrayOf(effect), this, changeQuickRedirect, false, 40800).isSupported) {
            return
        }
        val cache = delegate
        when (cache) {
            is OldEffectDiskLruCache -> {
                cache.deleteEffect(effect)
            }
            is NewEffectDiskLruCache -> {
                cache.deleteEffect(effect)
            }
        }
    }

    /**
     * Uses the same type dispatch as deleteEffect but declares no exception.
     */
    fun clearEffect(effect: Effect) {
        if (PatchProxy.proxy(arrayOf(effect), this, changeQuickRedirect, false, 40806).isSupported) {
            return
        }
        val cache = delegate
        when (cache) {
            is OldEffectDiskLruCache -> {
                cache.clearEffect(effect)
            }
            is NewEffectDiskLruCache -> {
                cache.clearEffect(effect)
            }
        }
    }

    /**
     * Shared by every instance, so setting it affects the dispatch of all wrappers at once.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
