/*
 * Serves saved web resources from local storage. Each file is named by the MD5 digest of its data
 * URL, and a private SharedPreferences flag records whether the file is still active.
 * interceptDataUrl maps a URL to a file in the resource directory. It rejects paths that resolve
 * outside that directory and deletes files whose flag is missing; otherwise it returns what it
 * builds from a stream on the file. deleteResource clears the flag at once, then removes the file
 * on an IO thread.
 */
package com.edu.android.lego.preload

import android.content.Context
import android.webkit.WebResourceResponse
import com.edu.android.lego.RenderManager
import com.edu.android.lego.gson.DigestUtils
import com.edu.android.lego.log.LegoLogger
import com.edu.android.lego.preload.pool.ObjectPool
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import java.io.File
import java.io.FileInputStream

object PreloadManager {

    /**
     * Read from RenderManager on every access rather than cached.
     */
    val context: Context
        get() = RenderManager.application.applicationContext

    private val prefs by lazy {
        context.getSharedPreferences("classroom_webview_resource_active", Context.MODE_PRIVATE)
    }

    private val pool by lazy {
        ObjectPool()
    }

    fun interceptDataUrl(dataUrl: String): WebResourceResponse? {
        val fileName = computeFileName(dataUrl)
        // computeFileName returns an empty string when the digest equals the URL itself, so both
        // checks guard the same case.
        if (fileName == dataUrl || fileName.isEmpty()) {
            return null
        }
        val file = File(getResourceDir(context), fileName)
        LegoLogger.debug("interceptDataUrl - saveResource - $file - exits - ${file.exists()}")
        if (file.exists()) {
            // 防止文件路径注入攻击
            if (!file.canonicalPath.startsWith(getResourceDir(context).canonicalPath)) {
                return null
            }

            // 清理不活跃资源
            if (!isResourceActive(fileName)) {
                deleteResource(fileName)
                return null
            }

            // 命中资源，直接返回
            return try {
                // If opening the stream or building the response throws, the request falls through
                // with null.
                com.bytedance.falconx.c.b.a("text/plain", "", FileInputStream(file))
            } catch (e: Throwable) {
                null
            }
        }
        return null
    }

    fun deleteResource(fileName: String) {
        val file = File(getResourceDir(context), fileName)
        if (!file.exists()) return

        // The flag is cleared before the background delete runs, so a lookup made in between
        // already finds the file inactive and returns null.
        setResourceActive(fileName, false)

        // A single placeholder value is emitted only to trigger the delete on the io scheduler,
        // and the error consumer drops any failure.
        Observable.just(0)
            .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .observeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(DeleteFileConsumer(file), IgnoreErrorConsumer)
    }

    private class DeleteFileConsumer(val file: File) : Consumer<Int> {
        override fun accept(t: Int?) {
            file.deleteRecursively()
        }
    }

    private object IgnoreErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable?) {
        }
    }

    private fun computeFileName(dataUrl: String): String {
        val fileName = DigestUtils.getStringMd5(dataUrl)
        if (fileName == dataUrl) {
            return ""
        }
        return fileName
    }

    private fun getResourceDir(context: Context): File {
        // Falls back to the internal cache directory when getExternalFilesDir returns null, for
        // example when external storage is unavailable.
        return context.getExternalFilesDir("legoDataUrl") ?: File(context.cacheDir, "legoDataUrl")
    }

    private fun isResourceActive(fileName: String): Boolean {
        // Only a stored 1 counts as active. A missing key defaults to 0, so a file with no record
        // is deleted on its first lookup.
        return prefs.getInt(fileName, 0) == 1
    }

    fun setResourceActive(fileName: String, active: Boolean) {
        if (active) {
            // Deactivation removes the key rather than writing 0, and apply() writes to disk
            // asynchronously.
            prefs.edit().putInt(fileName, 1).apply()
        } else {
            prefs.edit().remove(fileName).apply()
        }
    }
}
