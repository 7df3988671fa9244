/*
 * Records one audio clip through AudioRecorder and, once the recorder reports a saved file, passes
 * that path to VideoUploader, relaying each stage to one RecordAndUploadListener. startRecording
 * installs the recorder listener, and that alone triggers the permission check and the start of
 * recording. stopRecording leads to onStopped, which starts the upload. The isRecording flag is
 * shared by the callbacks and both public methods, and flushUpload runs after each upload result.
 */
package com.bytedance.eai.xspace.record

import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.xspace.upload.UploadListener
import com.bytedance.eai.xspace.upload.VideoUploader

class AudioRecordAndUploadHelper {
    val TAG = "AudioRecordAndUploadHelper"
    private val recorder = AudioRecorder()
    /**
     * True from the recorder's onStarted until stopRecording, an upload result or a record error;
     * it is what makes startRecording refuse a second session.
     */
    private var isRecording = false
    val uploader = VideoUploader()
    private var listener: RecordAndUploadListener? = null


    /**
     * 开始录制
     */
    fun startRecording(recordAndUploadListener: RecordAndUploadListener) {
        Logger2.debug(TAG, "start")
        // Stored before the busy check, so a rejected call still replaces the listener.
        listener = recordAndUploadListener
        if (isRecording) {
            recordAndUploadListener.onAlreadyRecording()
            return
        }
        //在设置recordListener时会触发权限获取并开始录制
        recorder.setRecordListener(object : RecordListener {
            override fun onStarted(filePath: String) {
                Logger2.debug(TAG, "开始录制  filePath:$filePath")
                recordAndUploadListener.onRecordStarted(filePath)
                isRecording = true
            }

            override fun onStopped(filePath: String, duration: Int) {
                Logger2.debug(TAG, "录制完成, 保存文件完成  filePath:$filePath")
                recordAndUploadListener.onRecordSaved(filePath)
                // Only a non-empty path is uploaded; with an empty one the listener gets
                // onRecordSaved and nothing more.
                if (filePath.isNotEmpty()) {
                    Logger2.debug(TAG, "开始上传  filePath:$filePath")
                    uploader.startUpload(filePath, object : UploadListener {
                        override fun onSuccess(vid: String) {
                            Logger2.debug(TAG, "上传录音文件成功  vid:$vid")
                            recordAndUploadListener.onUploadSuccess(vid, duration, filePath)
                            isRecording = false
                            // Calls cancelUpload on the uploader once the result has been
                            // delivered, on success and failure alike.
                            flushUpload()
                        }

                        override fun onFail(errorCode: Int?) {
                            Logger2.debug(TAG, "上传录音文件失败  errorCode:$errorCode")
                            recordAndUploadListener.onUploadError(errorCode)
                            isRecording = false
                            flushUpload()
                        }
                    })
                }
            }

            override fun onError(error: RecordError) {

                Logger2.debug(TAG, "录制失败   error:$error")
                recordAndUploadListener.onRecordError(error)
                isRecording = false
            }
        })
    }

    /**
     * 停止录制
     */
    fun stopRecording(duration: Int) {
        Logger2.debug(TAG, "stop")
        // The duration is not measured here: it comes back through the recorder's onStopped and is
        // passed on to onUploadSuccess.
        recorder.stopRecording(duration)
        // Cleared at once, so a new startRecording is accepted while the previous file may still
        // be uploading.
        isRecording = false
    }

    fun flushUpload() {
        uploader.cancelUpload()
    }
}
