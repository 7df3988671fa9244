// Stand-in for the in-house effect SDK (EffectManager core): the base of the effect caches: string values and model files in a disk LRU cache under cacheDir.
package com.ss.android.ugc.effectmanager.common.storage

import com.ss.android.ugc.effectmanager.common.storage.disk.DiskLruCache
import java.io.File
import java.io.InputStream
import java.util.zip.ZipInputStream

open class BaseEffectCache(
    cacheDir: String?,
    version: Int,
    valueCount: Int = 1,
    maxSize: Long,
    @Suppress("UNUSED_PARAMETER") unused: Any? = null
) {
    open val cacheDir: String = cacheDir ?: ""

    protected val diskLruCache: DiskLruCache? =
        if (cacheDir == null) null else DiskLruCache.open(File(cacheDir), version, maxOf(valueCount, 1), maxSize)

    /** Stores value under key; returns the bytes written (0 without a disk cache). */
    fun putValue(key: String, value: String): Long {
        val cache = diskLruCache ?: return 0L
        val bytes = value.toByteArray()
        cache.newOutputStream(key).use { it.write(bytes) }
        return bytes.size.toLong()
    }

    fun get(key: String): String? {
        val snapshot = diskLruCache?.a(key) ?: return null
        return try {
            snapshot.b(0).readText()
        } finally {
            snapshot.close()
        }
    }

    fun remove(key: String): Boolean = diskLruCache?.remove(key) ?: false

    /** Writes the stream as key's file; returns its path (null without a disk cache) and size. */
    fun saveStream(key: String, input: InputStream, uri: String?): Pair<String?, Long> {
        val cache = diskLruCache ?: return Pair(null, 0L)
        val size = cache.newOutputStream(key).use { input.copyTo(it) }
        return Pair(File(cache.directory, "$key.0").absolutePath, size)
    }

    /** Writes the zip's first entry as key's file; returns its path (null when there is none) and size. */
    fun saveZipStream(key: String, input: InputStream, uri: String?): Pair<String?, Long> {
        val zip = ZipInputStream(input)
        zip.nextEntry ?: return Pair(null, 0L)
        return saveStream(key, zip, uri)
    }
}
