/*
 * Receives preloadFiles outcomes: per-name onFail, then onSuccess or nameless onFail.
 */
package com.bytedance.eai.alphaplayer

import com.bytedance.eai.alphaplayer.AlphaPlayerFilesLoader.ZipError

interface PreloadCallback {
  fun onSuccess()
  fun onFail(error: ZipError, msg: String? = "")
}
