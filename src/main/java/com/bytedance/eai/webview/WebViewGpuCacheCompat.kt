/*
 * Clears WebView's GPU cache on Android 8.0 and 8.1 (API 26 and 27) when the host ABI stored in
 * the abi_webview_mark preferences differs from the current one. clearStaleGpuCache compares the
 * two ABIs, wipes the WebViewChromiumPrefs preferences and two GPUCache directories through
 * deleteRecursively, and then stores the new ABI. That stored ABI is the only state kept between
 * calls.
 */
package com.bytedance.eai.webview

import android.content.Context
import android.os.Build
import android.text.TextUtils

import com.bytedance.eai.arch.appcontext.ApkUtil
import com.bytedance.eai.arch.log.Logger2

import java.io.File

object WebViewGpuCacheCompat {

    fun clearStaleGpuCache(context: Context) {
        // Only API levels 26 and 27 get past this check; any other version returns at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O
            || Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
            return
        }
        try {
            val currentAbi = ApkUtil.getHostAbi(context)
            if (TextUtils.isEmpty(currentAbi)) {
                Logger2.info("WebViewGpuCacheCompatTask", "abi isEmpty")
                return
            }
            val sp = context.getSharedPreferences("abi_webview_mark", Context.MODE_PRIVATE)
            val oldAbi = sp.getString("last_host_abi", "")
            // Equal ABIs delete nothing. When nothing is stored yet, an ABI containing "64" still
            // falls through to the wipe, while any other ABI is only recorded. For example, stored
            // "armeabi-v7a" and current "arm64-v8a" differ, so the cache is cleared.
            if (currentAbi == oldAbi) {
                Logger2.info("WebViewGpuCacheCompatTask", "host abi not changed, abi is $currentAbi")
                return
            } else if (TextUtils.isEmpty(oldAbi)) {
                // First record with a non-64-bit ABI: only remember it, keep the cache
                if (!currentAbi.contains("64")) {
                    sp.edit().putString("last_host_abi", currentAbi).apply()
                    return
                }
            }
            context.getSharedPreferences("WebViewChromiumPrefs", Context.MODE_PRIVATE).edit().clear().apply()
            deleteRecursively(File(context.dataDir.toString() + File.separator + "app_webview" + File.separator + "GPUCache"))
            deleteRecursively(File(context.dataDir.toString() + File.separator + "files" + File.separator +
                    "webview_bytedance" + File.separator + "data" + File.separator + "GPUCache"))
            // The ABI is saved only after both deletions. If anything before this line throws, the
            // catch skips the save, so the next call compares against the old value again.
            sp.edit().putString("last_host_abi", currentAbi).apply()
            Logger2.info("WebViewGpuCacheCompatTask", "delete gpucache success")
        } catch (e: Exception) {
            Logger2.info("WebViewGpuCacheCompatTask", e.message)
        }
    }

    private fun deleteRecursively(file: File) {
        // Children go first because File.delete fails on a non-empty directory. If listFiles
        // returns null, only the directory itself is tried, and a missing path just logs false.
        if (file.isDirectory) {
            file.listFiles()?.forEach { child ->
                child?.let { deleteRecursively(it) }
            }
        }
        val deleteResult = file.delete()
        Logger2.info("WebViewGpuCacheCompatTask", "delete isSuccessDelete: $deleteResult fileName: $file")
    }
}
