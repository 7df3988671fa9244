/*
 * A singleton that drives one shared AudioRecorder and turns its RecordListener events into
 * string-based callbacks. startRecord installs a RecordManagerListener, which sets isRecording
 * once the recorder confirms the start. stopRecord stops the recorder, and the listener then calls
 * the stop callback with onSaved followed by onFinished. Both callbacks are set separately and may
 * be null; events arriving while one is null are dropped.
 */
package com.bytedance.eai.xspace.record

object RecordManager {
    private var isRecording: Boolean = false
    private var recorder: AudioRecorder = AudioRecorder()
    var recordKey: String? = null
    private var recordCallback: RecordCallback? = null
    private var stopCallback: RecordStopCallback? = null

    fun setRecordCallback(recordCallback: RecordCallback) {
        this.recordCallback = recordCallback
    }

    fun setStopCallback(stopCallback: RecordStopCallback) {
        this.stopCallback = stopCallback
    }

    fun startRecord() {
        // isRecording becomes true only in onStarted, so a start still waiting for permission does
        // not yet block another call.
        if (!isRecording) {
            recorder.setRecordListener(RecordManagerListener())
        } else {
            recordCallback?.onError("已经正在录音")
        }
    }

    fun stopRecord() {
        if (isRecording) {
            recorder.stopRecording()
            // Reset here too, because a failed stop reports through onError rather than onStopped.
            isRecording = false
        } else {
            stopCallback?.onError("还未开始录音，无法停止")
        }
    }

    /**
     * A new instance is made on each start; it holds no state and writes everything back to
     * RecordManager.
     */
    internal class RecordManagerListener : RecordListener {
        override fun onStarted(filePath: String) {
            RecordManager.isRecording = true
            RecordManager.recordCallback?.onStarted(filePath)
        }

        override fun onStopped(filePath: String, duration: Int) {
            RecordManager.isRecording = false
            RecordManager.stopCallback?.onSaved(filePath)
            RecordManager.stopCallback?.onFinished(filePath)
        }

        override fun onError(error: RecordError) {
            RecordManager.isRecording = false

            // Errors always go to recordCallback, even during a stop; CANCEL falls into the empty
            // branch and reports nothing.
            when (error) {
                RecordError.PERMISSION_DELAY -> RecordManager.recordCallback?.onError("用户拒绝录音权限")
                RecordError.OTHER -> RecordManager.recordCallback?.onError("其他")
                else -> {
                }
            }
        }
    }
}
