/*
 * Callback contract that receives a loaded bitmap or the failure cause.
 */
package com.bytedance.eai.imageloader

import android.graphics.Bitmap

interface BitmapLoadListener {
    fun onLoaded(bitmap: Bitmap?)
    fun onFailed(throwable: Throwable?)
}
