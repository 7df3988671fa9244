/*
 * Receives preload progress and error reports; PreloadListener may pass null to either.
 */
package com.bytedance.eai.ttvideo.preload

import com.ss.ttvideoengine.DataLoaderHelper
import com.ss.ttvideoengine.utils.Error

interface PreloadCallback {
    fun onProgress(progress: DataLoaderHelper.DataLoaderTaskProgressInfo?)
    fun onError(error: Error?)
}
