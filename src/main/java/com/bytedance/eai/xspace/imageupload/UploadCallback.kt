/*
 * Receives a batch's progress, full success or partial failure from ImageXUploader.
 */
package com.bytedance.eai.xspace.imageupload

interface UploadCallback {

    fun onUploadComplete(list: MutableList<UploadResult>)

    fun onUploadFailed(list: MutableList<UploadResult>)

    fun onProgress(curr: Int, total:Int)

}
