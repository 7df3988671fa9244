/*
 * Wraps the callback-based preloadFiles as a suspend function returning true on overall success
 * and false on any failure. preloadFiles runs synchronously inside the suspendCancellableCoroutine
 * block, so extraction happens on the calling coroutine's thread and the continuation is resumed
 * from within the callback. A failing preload may call onFail once per failed name and again at
 * the end.
 */
package com.bytedance.eai.alphaplayer

import android.content.Context
import com.bytedance.eai.alphaplayer.AlphaPlayerFilesLoader.ZipError
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

@JvmField
var changeQuickRedirect: ChangeQuickRedirect? = null

/**
 * preload alpha zip files with coroutine pattern
 **/
suspend fun AlphaPlayerFilesLoader.preloadFilesSuspend(
    context: Context,
    resourceDirectory: String,
    alphaVideoNames: List<String>
): Boolean {
  // the receiver's own changeQuickRedirect would shadow the file-level one, hence the qualified name
  val proxyResult = PatchProxy.proxy(arrayOf<Any?>(this, context, resourceDirectory, alphaVideoNames), null,
      com.bytedance.eai.alphaplayer.changeQuickRedirect, true, 6728)
  if (proxyResult.isSupported) return proxyResult.result as Boolean
  return suspendCancellableCoroutine { continutation ->
    this@preloadFilesSuspend.preloadFiles(resourceDirectory, alphaVideoNames, context, object : PreloadCallback {
      var changeQuickRedirect: ChangeQuickRedirect? = null

      override fun onSuccess() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 6726).isSupported) return
        // The isActive check means only the first outcome resumes the coroutine, and a cancelled
        // caller is never resumed.
        if (continutation.isActive) {
          continutation.resume(true)
        }
      }

      override fun onFail(error: ZipError, msg: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(error, msg), this, changeQuickRedirect, false, 6727).isSupported) return
        if (continutation.isActive) {
          continutation.resume(false)
        }
      }
    })
  }
}
