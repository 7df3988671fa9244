/*
 * Disk cache for downloaded models built on BaseEffectCache, with maxSize set to Long.MAX_VALUE
 * and a version number taken from the SDK version string's hashCode. Entries are written under
 * DiskLruCache.f applied to CacheKeys.keyOf(modelInfo). findModel and removeStaleEntries match
 * entries by name by passing every stored key through CacheKeys.nameKeyOf and comparing the result
 * with DiskLruCache.f(name). saveModel first deletes every entry whose name matches and then
 * writes the stream either raw or as a zip, so each name keeps at most the entry written last.
 */
package com.ss.android.ugc.effectmanager.common.cache

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.effectmanager.FetchModelType
import com.ss.android.ugc.effectmanager.common.CacheKeys
import com.ss.android.ugc.effectmanager.common.storage.BaseEffectCache
import com.ss.android.ugc.effectmanager.common.storage.disk.DiskLruCache
import com.ss.android.ugc.effectmanager.model.Model
import com.ss.android.ugc.effectmanager.model.ModelInfo
import java.io.IOException
import java.io.InputStream
import java.security.NoSuchAlgorithmException

/**
 * The version is effectSdkVersion.hashCode(), so a different SDK version string yields a different
 * version number for the same directory.
 */
internal class DiskEffectCache
/**
 * Instantiates a new disk effect cache.
 *
 * @param cacheDir        the cacheDir
 * @param effectSdkVersion the effectSdkVersion
 */
@Throws(NoSuchAlgorithmException::class)
constructor(cacheDir: String, effectSdkVersion: String) : BaseEffectCache(cacheDir, effectSdkVersion.hashCode(), maxSize = CACHE_MAX_SIZE), EffectCache {
    // Scans all stored keys in order, and the first key whose name part matches wins. No match, a
    // missing snapshot or an IOException all return null.
    override fun findModel(name: String): Model? {
        val patch = PatchProxy.proxy(arrayOf<Any>(name), this, changeQuickRedirect, false, 40790)
        if (patch.isSupported) {
            return patch.result as Model?
        }
        val key = DiskLruCache.f(name)
        var cacheKey: String? = null
        val cacheKeys = diskLruCache?.f()
        if (cacheKeys != null) {
            for (item in cacheKeys) {
                if (CacheKeys.nameKeyOf(item) == key) {
                    cacheKey = item
                    break
                }
            }
        }
        if (cacheKey == null) {
            return null
        }
        try {
            val snapShot = diskLruCache?.a(cacheKey) ?: return null
            try {
                // The model is built from the absolute path of the snapshot's file at index 0.
                val file = snapShot.b(0)
                return Model.from(file.absolutePath)
            } finally {
                // Runs even if Model.from throws, so the snapshot is released on every path.
                snapShot.close()
            }
        } catch (e: IOException) {
            // an unreadable entry counts as a cache miss
        }
        return null
    }

    // The result is the first element of the pair from saveStream or saveZipStream and can be
    // null.
    @Throws(RuntimeException::class)
    fun saveModel(type: FetchModelType, modelInfo: ModelInfo, inputStream: InputStream): String? {
        val patch = PatchProxy.proxy(arrayOf(type, modelInfo, inputStream), this, changeQuickRedirect, false, 40791)
        if (patch.isSupported) {
            return patch.result as String?
        }
        // This must run before the write; otherwise entries for older versions of the same model
        // name would remain beside the new one and findModel might return one of them.
        removeStaleEntries(modelInfo)
        val key = DiskLruCache.f(CacheKeys.keyOf(modelInfo))
        // ORIGIN stores the bytes as they arrive and ZIP goes through saveZipStream. Both receive
        // modelInfo.file_url.uri.
        val result: String? = when (type) {
            FetchModelType.ORIGIN -> {
                saveStream(key, inputStream, modelInfo.file_url.uri).first
            }
            FetchModelType.ZIP -> {
                saveZipStream(key, inputStream, modelInfo.file_url.uri).first
            }
        }
        return result
    }

    // Unlike findModel, it does not stop at the first match. Every key whose name part matches is
    // removed.
    private fun removeStaleEntries(modelInfo: ModelInfo) {
        val patch = PatchProxy.proxy(arrayOf<Any>(modelInfo), this, changeQuickRedirect, false, 40792)
        if (patch.isSupported) {
            return
        }
        val key = DiskLruCache.f(modelInfo.name)
        // If the key collection is null, there is nothing to remove.
        val cacheKeys = diskLruCache?.f() ?: return
        for (item in cacheKeys) {
            if (CacheKeys.nameKeyOf(item) == key) {
                remove(item)
            }
        }
    }

    companion object {
        private const val CACHE_MAX_SIZE = Long.MAX_VALUE
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
