package com.renrazo.imageloader

import com.bytedance.eai.imageloader.ImageFileCallback
import java.io.File

/** Hears the end of an image download: the file, or the failure. */
interface DownloadCallback : ImageFileCallback {
    fun onSuccess(file: File?)

    fun onFailure(e: Throwable?)

    override fun onLoaded(file: File?) = onSuccess(file)

    override fun onFailed(throwable: Throwable?) = onFailure(throwable)
}
