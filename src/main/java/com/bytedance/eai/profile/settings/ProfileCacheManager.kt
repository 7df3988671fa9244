/*
 * Reports and clears the app's cache for the profile settings screen. computeCacheSize adds the
 * size of the Fresco main disk cache to that of the "picture" and "ttvideoengine" folders in
 * internal cache and, when external storage is mounted, external cache. It reports 0 for anything
 * up to 100 KB. The public entry points use that size to choose between a toast and a confirm
 * dialog, or to build a label. clearAllCaches wipes the same locations through deleteDir.
 */
package com.bytedance.eai.profile.settings

import android.content.Context
import android.os.Environment
import android.view.View
import com.bytedance.eai.arch.io.FileSizeFormatUtil
import com.bytedance.eai.arch.log.Logger
import com.bytedance.eai.guix.dialog.TwoButtonDialog
import com.bytedance.eai.imageloader.ImageLoaderUtils
import com.bytedance.eai.uikit.toast.utils.ToastUtils
import com.facebook.drawee.backends.pipeline.Fresco
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.io.File

object ProfileCacheManager {
    /**
     * The dialog's confirm button only runs whenClickClearCache, so the caller decides how to
     * clear, for example by calling clearAllCaches.
     */
    suspend fun clearCacheWithConfirm(context: Context, whenClickClearCache:() -> Unit) {
        val size = computeCacheSize(context)
        if (size < 100 * 1024L) {
            withContext(Dispatchers.Main) { ToastUtils.showToast(context, "暂无缓存") }
        } else {
            withContext(Dispatchers.Main) {
                // lateinit lets the cancel listener refer to the dialog it is passed into while
                // that dialog is still being built.
                lateinit var dialog: TwoButtonDialog
                dialog = TwoButtonDialog(
                        context,
                        leftListener = object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                dialog.dismiss()
                            }
                        },
                        rightListener = object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                whenClickClearCache()
                            }
                        },
                        title = "是否清理缓存?",
                        "",
                        leftText = "取消",
                        rightText = "确定"
                )
                dialog.show()
            }
        }
    }

    suspend fun getFormattedCacheSize(context: Context): String {
        val size = computeCacheSize(context)

        // computeCacheSize already turns 102400 bytes or less into 0, so this branch catches 0 and
        // any other size always goes to the formatter.
        return if (size < 100 * 1024L) {
            "0MB"
        } else {
            FileSizeFormatUtil.formatFileSize(size)
        }
    }

    /**
     * Runs on the IO dispatcher, so callers on the main thread do not block on disk walks.
     */
    private suspend fun computeCacheSize(context: Context) = withContext(Dispatchers.IO) {
        var size = 0L

        val imagePipelineFactory = Fresco.getImagePipelineFactory()
        val cache = imagePipelineFactory.mainFileCache
        // The Fresco cache is trimmed before its size is read, so the figure shown is the size
        // after the trim.
        cache.trimToMinimum()
        val imageFresoSize = cache.size
        size += imageFresoSize

        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            size += computeDirSize(File(context.externalCacheDir, "picture"))
            size += computeDirSize(File(context.externalCacheDir, "ttvideoengine"))
        }
        size += computeDirSize(File(context.cacheDir, "picture"))
        size += computeDirSize(File(context.cacheDir, "ttvideoengine"))

        Logger.d("profile_mine", "computeCacheSize: size" + size)

        // The cutoff is 100 * 1024 = 102400 bytes, and a total of exactly 102400 also becomes 0.
        if (size <= 100 * 1024L) 0L else size
    }

    suspend fun clearAllCaches(context: Context) {
        withContext(Dispatchers.IO) {
            val start = System.currentTimeMillis()
            ImageLoaderUtils.clearCaches()
            deleteDir(File(context.cacheDir, "picture"))
            deleteDir(File(context.cacheDir, "ttvideoengine"))
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                deleteDir(File(context.externalCacheDir, "picture"))
                deleteDir(File(context.externalCacheDir, "ttvideoengine"))
            }
            val end = System.currentTimeMillis()
            // clearing takes at least 300 ms
            if (end - start < 300) {
                delay(300)
            }
        }
    }

    /**
     * Deletes depth-first because a directory can only be removed once it is empty. It stops and
     * returns false at the first child that fails, a null or missing dir, or an unreadable
     * listing.
     */
    fun deleteDir(dir: File?): Boolean {
        when {
            dir?.exists() == true -> {
                if (dir.isDirectory) {
                    val children = dir.list() ?: return false
                    for (child in children) {
                        if (!deleteDir(File(dir, child))) {
                            return false
                        }
                    }
                }
                Logger.d("clear cache", "deleteDir ${dir.path}")
                return dir.delete()
            }
            else -> return false
        }
    }

    /**
     * Walks the tree recursively and adds each subdirectory's own length on top of its contents. A
     * null or missing dir, or a null listing, adds 0.
     */
    fun computeDirSize(dir: File?): Long {
        var dirSize = 0L

        when {
            dir?.exists() == true -> {
                if (dir.isDirectory) {
                    dir.listFiles()?.forEach { file ->
                        when {
                            file.isFile -> {
                                dirSize += file.length()
                                Logger.d("profile_mine", "computeCacheSize: dirSize" + file.length() + " " + file.path)
                            }
                            file.isDirectory -> {
                                dirSize += file.length()
                                Logger.d("profile_mine", "computeCacheSize: dirSize" + file.length() + " " + file.path)
                                dirSize += computeDirSize(file)
                            }
                        }
                    }
                }
            }
        }

        return dirSize
    }
}
