/*
 * Saves a mix of base64-encoded and URL images to the gallery and reports one combined outcome
 * through a BatchCallback. Each image gets its own SaveCallback, which raises successCount or
 * failCount under a lock on this saver and then calls checkCompletion. checkCompletion fires the
 * batch callback once the two counts add up to pendingCount. Base64 images are decoded and saved
 * on the calling thread, while each URL runs on a new thread, so callbacks may arrive on different
 * threads.
 */
package com.bytedance.eai.guix.image

import android.graphics.BitmapFactory
import android.util.Base64
import com.bytedance.eai.arch.common.getAppContext

class BatchImageSaver {
    private var pendingCount = 0
    var successCount = 0
    var failCount = 0

    fun saveBatch(base64Images: ArrayList<String>?, urlImages: ArrayList<String>?, callback: BatchCallback?) {
        successCount = 0
        failCount = 0
        // pendingCount is set before any save starts, because inline decoding can report back
        // before the loops finish.
        pendingCount = (base64Images?.size ?: 0) + (urlImages?.size ?: 0)
        // With no images at all, the batch counts as full success.
        if (pendingCount == 0) {
            callback?.onAllSuccess()
            return
        }

        base64Images?.forEach { base64 ->
            decodeAndSave(base64, object : SaveCallback {
                override fun onSuccess() {
                    synchronized(this@BatchImageSaver) {
                        successCount++
                        checkCompletion(callback)
                    }
                }

                override fun onFailure() {
                    synchronized(this@BatchImageSaver) {
                        failCount++
                        checkCompletion(callback)
                    }
                }
            })
        }

        urlImages?.forEach { url ->
            downloadAndSave(url, object : SaveCallback {
                override fun onSuccess() {
                    synchronized(this@BatchImageSaver) {
                        successCount++
                        checkCompletion(callback)
                    }
                }

                override fun onFailure() {
                    synchronized(this@BatchImageSaver) {
                        failCount++
                        checkCompletion(callback)
                    }
                }
            })
        }
    }

    fun checkCompletion(callback: BatchCallback?) {
        // Example: 3 images with 2 successes and 1 failure reach 3 == 2 + 1 and give
        // onPartialSuccess; 0 successes and 3 failures give onAllFailed.
        if (pendingCount == successCount + failCount) {
            when {
                pendingCount == successCount -> callback?.onAllSuccess()
                successCount > 0 -> callback?.onPartialSuccess()
                else -> callback?.onAllFailed()
            }
        }
    }

    private fun decodeAndSave(base64: String, callback: SaveCallback?) {
        try {
            // A decode exception or a null bitmap is reported as onFailure for this image, so it
            // still counts toward completion.
            val bytes = Base64.decode(base64, Base64.NO_PADDING)
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            bitmap?.let {
                ImageSaver.saveToGallery(getAppContext(), it, callback)
            } ?: callback?.onFailure()
        } catch (e: Exception) {
            callback?.onFailure()
            e.printStackTrace()
        }
    }

    fun downloadAndSave(url: String, callback: SaveCallback?) {
        // Runs on a separate thread because downloadBitmap does blocking network I/O.
        Thread(DownloadAndSaveTask(url, callback)).start()
    }

    private class DownloadAndSaveTask(private val url: String, private val callback: SaveCallback?) : Runnable {
        override fun run() {
            val bitmap = ImageSaver.downloadBitmap(url)
            bitmap?.let {
                ImageSaver.saveToGallery(getAppContext(), it, callback)
            } ?: callback?.onFailure()
        }
    }
}
