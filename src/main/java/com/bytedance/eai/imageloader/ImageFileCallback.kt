/*
 * Callback contract that receives a loaded image file or the failure cause.
 */
package com.bytedance.eai.imageloader

import java.io.File

interface ImageFileCallback {
    fun onLoaded(file: File?)
    fun onFailed(throwable: Throwable?)
}
