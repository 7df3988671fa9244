/*
 * Reports the combined outcome of a batch of image saves.
 */
package com.bytedance.eai.guix.image

interface BatchCallback {
    fun onAllSuccess()
    fun onPartialSuccess()
    fun onAllFailed()
}
