/*
 * Singleton that runs one oral recording at a time. startRecording checks the busy flag, the
 * network and permissions, then configures the shared OralRecorder with the text and starts it;
 * stopRecording asks the recorder to finish. Engine events come back through the OralTestListener
 * methods, which forward results and errors to the registered stop callback and clear the
 * recording flag. The start and stop callbacks are single slots, so registering again replaces the
 * previous listener. Register both before starting, because the safe calls skip any event that
 * arrives while its slot is still empty.
 */
package com.bytedance.eai.exercise.oral

import com.bytedance.eai.arch.ApplicationHolder
import com.bytedance.eai.network.NetUtils
import com.bytedance.eai.oralengine.voicetest2.VoiceTestResponse
import com.bytedance.eai.oralengine.voicetest2.VoiceTestResponseError

object OralRecordManager : OralTestListener {
    private val recorder = OralRecorder()
    private var startCallback: OralRecordListener? = null
    private var stopCallback: OralResultListener? = null
    /**
     * True from a successful start until a result, an engine error, a stop event or a permission
     * denial clears it; it blocks a second start and turns stopRecording into an error when idle.
     */
    private var recording = false
    var recordKey: String? = null
        private set
    var isStopRequested: Boolean = false
        private set

    fun startRecording(oralText: String) {
        if (recording) {
            startCallback?.onError("已经正在录音")
            return
        }
        // 网络检测
        if (!NetUtils.isNetworkAvailable(ApplicationHolder.application)) {
            startCallback?.onError("网络链接错误")
            return
        }
        if (OralPermissionHelper.checkPermissionsAndRun(
                    ApplicationHolder.application,
                    StartRecordTask(oralText),
                    PermissionDeniedTask
            )
        ) {
            recorder.configure(oralText, callback = this, engineType = 3)
            recorder.startRecord()
            recording = true
            isStopRequested = false
            startCallback?.onStart()
        }
    }

    fun updateRecordKey(recordKey: String) {
        this.recordKey = recordKey
    }

    fun registerStopCallback(stopCallback: OralResultListener) {
        this.stopCallback = stopCallback
    }

    fun registerStartCallback(startCallback: OralRecordListener) {
        this.startCallback = startCallback
    }

    /**
     * Re-enters startRecording with the same text, so the busy, network and permission checks all
     * run again.
     */
    private class StartRecordTask(val oralText: String) : Runnable {
        override fun run() {
            startRecording(oralText)
        }
    }

    private object PermissionDeniedTask : Runnable {
        override fun run() {
            startCallback?.onError("用户拒绝录音权限")
            recording = false
        }
    }

    fun stopRecording() {
        if (recording) {
            isStopRequested = true
            recorder.finishRecord(true)
        } else {
            stopCallback?.onError("还未开始录音，无法停止")
        }
    }

    override fun onStart() {
        // do nothing
    }

    override fun onResult(success: Boolean, data: VoiceTestResponse) {
        stopCallback?.onResult(success, data)
        recording = false
    }

    override fun onCancel() {
        // do nothing
    }

    override fun onError(error: VoiceTestResponseError) {
        stopCallback?.onError(error.errorMsg)
        recording = false
    }

    override fun onStop() {
        stopCallback?.onError("语音识别超时")
        recording = false
    }

    override fun onFinish() {
        // do nothing
    }
}
