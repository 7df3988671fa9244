/*
 * Callbacks through which AudioRecordAndUploadHelper reports each stage of a record-then-upload
 * session, from start to upload result.
 */
package com.bytedance.eai.xspace.record

interface RecordAndUploadListener {
    fun onRecordStarted(filePath: String)

    fun onRecordSaved(filePath: String)

    fun onUploadSuccess(vid: String, duration: Int, filePath: String)

    fun onRecordError(error: RecordError)

    fun onUploadError(errorCode: Int?)

    fun onAlreadyRecording()
}
