/*
 * Combines an audio recorder and a file uploader behind one controller. Callers set a record
 * listener, start and stop recording, then call upload with a file path, which is checked before
 * it reaches the uploader. A nested response callback reports server results through the public
 * callbackListener.
 */
package com.bytedance.eai.plugin

import android.text.TextUtils
import com.bytedance.eai.network.ApiError
import com.bytedance.eai.xspace.record.AudioRecorder
import com.bytedance.eai.xspace.record.RecordListener
import com.bytedance.eai.xspace.upload.UploadListener
import com.bytedance.eai.xspace.upload.VideoUploader
import com.bytedance.edu.campai.model.nano.RespOfReportPictureBookResult
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import java.io.File

class RecordUploadController {

    private val recordManager = AudioRecorder()
    private val uploader = VideoUploader()
    /**
     * Kept between calls and starts empty, so an upload before any non-null path fails at once.
     */
    private var filePath : String = ""
    private var recordListener : RecordListener? = null
    var callbackListener: UploadListener? = null
    private val reportCallback = ReportCallback(this)
    private var uploadListener : UploadListener? = null

    /**
     * Only a successful response with a non-null body reaches onSuccess, passing an empty string.
     * A failure is passed on only as an ApiError with non-empty tips, sending its error code. All
     * other outcomes are dropped.
     */
    class ReportCallback(private val controller: RecordUploadController) : Callback<RespOfReportPictureBookResult> {
        override fun onResponse(
            call: Call<RespOfReportPictureBookResult>,
            response: SsResponse<RespOfReportPictureBookResult>?
        ) {
            if (response != null && response.isSuccessful && response.body() != null)
            {
                controller.callbackListener?.onSuccess("")
            }
        }

        override fun onFailure(call: Call<RespOfReportPictureBookResult>, t: Throwable) {
            if (t is ApiError && !TextUtils.isEmpty(t.mErrorTips)) {
                controller.callbackListener?.onFail(t.mErrorCode)
            }
        }
    }

    fun setRecordListener(recordListener: RecordListener) {
        this.recordListener = recordListener
        // The recorder gets the same listener, so recording events go straight to the caller.
        recordManager.listener = recordListener
    }

    fun upload(filePath: String?, uploadListener: UploadListener) {
        // A null path keeps the previous one: upload(null, l) after upload("/a.m4a", l) uploads
        // /a.m4a again.
        filePath?.let { this.filePath = it }
        this.uploadListener = uploadListener
        // An empty path or a missing file fails synchronously through the given listener, and the
        // uploader is never called.
        if (this.filePath.equals("") || !File(this.filePath).exists()) {
            uploadListener.onFail()
        } else {
            uploader.startUpload(this.filePath, uploadListener)
        }
    }

    fun startRecording() {
        recordManager.startRecording()
    }

    fun stopRecording() {
        recordManager.stopRecording()
    }

    fun cancelUpload() {
        uploader.cancelUpload()
    }

}
