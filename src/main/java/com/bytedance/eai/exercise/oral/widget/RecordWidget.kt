/*
 * Wraps an OralRecorder for one speaking exercise, keeping a RecordView's status, an OralCallback
 * listener and a per-second countdown in step with the recorder's events. The parameterised
 * startRecording stores the text, listener and countdown settings and configures the recorder for
 * scoring (mode 1) or recognition (mode 3). The boolean startRecording then checks network and
 * permission before starting the recorder. The recorder reports back through the private callback,
 * whose handlers flip the shared recording flag, start or stop the countdown coroutine and forward
 * outcomes. resetToDefault decides whether a reset shows DEFAULT or REREAD, and a lifecycle
 * ON_PAUSE aborts any recording in progress.
 */
package com.bytedance.eai.exercise.oral.widget

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bytedance.eai.arch.common.ActivityStack
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.exercise.oral.OralCallback
import com.bytedance.eai.exercise.oral.OralProgressCallback
import com.bytedance.eai.exercise.oral.OralPermissionHelper
import com.bytedance.eai.exercise.oral.OralRecorder
import com.bytedance.eai.exercise.oral.OralResult
import com.bytedance.eai.exercise.oral.OralTestListener
import com.bytedance.eai.exercise.oral.ResultTextRenderer
import com.bytedance.eai.exercise.oral.ScoreMonitor
import com.bytedance.eai.network.NetUtils
import com.bytedance.eai.oralengine.voicetest2.VoiceTestResponse
import com.bytedance.eai.oralengine.voicetest2.VoiceTestResponseError
import com.bytedance.eai.uikit.toast.utils.ToastUtils
import com.bytedance.eai.uikit.utils.ActivityUtils
import com.renrazo.campai.R
import com.ss.android.common.app.permission.PermissionsManager
import com.ss.android.common.app.permission.PermissionsResultAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 口语练习封装录制过程
 * 包含正常口语评测、语音识别两种模式
 * 视图
 */
class RecordWidget(
        val context: Context,
        lifecycle: Lifecycle,
        private val coroutineScope: CoroutineScope
) : LifecycleObserver {

    companion object {}

    /**
     * Must be assigned before any start call or recorder callback, since nearly every path sets
     * its status.
     */
    lateinit var recordView: RecordView
    /**
     * Becomes true only in the callback's onCancel handler and false in resetRecordState; it gates
     * both start and stop calls.
     */
    var recording = false
    var countdownListener: OralProgressCallback? = null
    private var listener: OralCallback? = null
    private var oral: String? = null
    private var countDownJob: Job? = null
    /**
     * Read by resetRecordState; it is set from the boolean startRecording argument and forced to
     * false on every result or error, so the view then ends in REREAD.
     */
    var resetToDefault = true
    /**
     * Replaced by each configuring startRecording call.
     */
    private var countDownSeconds: Int = 30//倒计时

    init {
        // Registration is what makes cancelRecording run when the host pauses.
        lifecycle.addObserver(this)
    }

    val recorder = OralRecorder()
    /**
     * Stays empty until startLocalRecording runs; its hashCode keys the ScoreMonitor.reportedTimes
     * entries written on stop and cancel.
     */
    private var recordPath = ""
    var session = OralResult()

    /**
     * Does nothing if already recording, and only shows a toast when offline. When permission is
     * missing, either outcome resets the state and notifies the listener without starting, so the
     * caller has to start again.
     */
    fun startRecording(resetToDefault: Boolean) {
        if (recording) return
        if (!NetUtils.a(context)) {
            ToastUtils.showToast(recordView.context, R.string.n8)
            return
        }
        if (!OralPermissionHelper.hasPermissions(context)) {
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(
                    ActivityStack.getTopActivity(),
                    OralPermissionHelper.getRecordPermissions(),
                    object : PermissionsResultAction() {

                        override fun onGranted() {
                            listener?.onTimeout()
                            resetRecordState()
                        }

                        override fun onDenied(permission: String) {
                            listener?.onStart()
                            resetRecordState()
                        }

                    }
            )
        } else {
            // The recording flag is not set here; it flips once the recorder calls the callback's
            // onCancel.
            recorder.startRecord()
            this.resetToDefault = resetToDefault
        }
        Logger2.info("RecordWidget", "startRecording")
    }

    fun stopRecording(finished: Boolean) {
        if (!recording) return
        ScoreMonitor.reportedTimes.put(recordPath.hashCode(), System.currentTimeMillis())
        recorder.finishRecord(finished)
        // stopCountDown also resets the recording flag and the view status.
        stopCountDown()
        Logger2.info("RecordWidget", "stopRecording")
    }

    /**
     * 宿主暂停时中止当前录音
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun cancelRecording() {
        if (!recording) return
        ScoreMonitor.reportedTimes.put(recordPath.hashCode(), System.currentTimeMillis())
        // Aborts instead of finishing, so no finished flag reaches the recorder.
        recorder.abort()
        stopCountDown()
        Logger2.info("OralFreeView", "cancelRecording")
    }


    private val callback = object : OralTestListener {
        // Recording actually begins here: RECORD status, recording set, listener.onPause, then the
        // countdown starts.
        override fun onCancel() {
            Logger2.info("RecordWidget", "onStartRecord")
            recordView.setStatus(RecordStatus.RECORD)
            recording = true
            listener?.onPause()
            startCountDown()
        }

        // Chooses an outcome: scoring and success forwards the response, not scoring calls
        // onCancel whatever success is, and scoring without success reports an "other reason"
        // error.
        override fun onResult(success: Boolean, response: VoiceTestResponse) {
            if (isHostFinished()) return
            // Cleared before stopCountDown so its reset picks REREAD.
            resetToDefault = false
            stopCountDown()
            if (recorder.isScoring && success) {
                listener?.onResult(response)
            } else if (!recorder.isScoring) {
                listener?.onCancel()
            } else {
                listener?.onError(VoiceTestResponseError(errorMsg = "other reason"))
            }

            Logger2.info("RecordWidget", "onSuccess: $response")
        }

        override fun onError(error: VoiceTestResponseError) {
            if (isHostFinished()) return
            resetToDefault = false
            stopCountDown()
            listener?.onError(error)
            Logger2.error("RecordWidget", "onError : msg: ${error.errorMsg}, engineName: ${error.engineName}, code: ${error.code}, requestId: ${error.requestId}")
        }

        override fun onStart() {
            recordView.setStatus(RecordStatus.UPLOAD)
        }

        override fun onStop() {
            // Shows a timeout toast and forwards onStop after resetting state.
            Logger2.info("RecordWidget", "onError : onRecognizingTimeOut")
            stopCountDown()
            ToastUtils.showToast(context, "识别超时")
            listener?.onStop()
        }

        override fun onFinish() {
            stopCountDown()
            Logger2.info("RecordWidget", "onStopRecord")
        }

    }

    private fun isHostFinished(): Boolean {
        // True when the context resolves to no activity or to one that is finishing; results are
        // then dropped.
        return ActivityUtils.getActivity(context) == null || ActivityUtils.getActivity(context)?.isFinishing == true
    }


    private fun resetRecordState() {
        recording = false
        if (resetToDefault) recordView.setStatus(RecordStatus.DEFAULT)
        else recordView.setStatus(RecordStatus.REREAD)
    }

    private fun stopCountDown() {
        // Runs the state reset before cancelling, so even with no active job the view is restored;
        // nulling the job makes a repeat call harmless.
        resetRecordState()
        countDownJob?.let { job ->
            if (job.isActive) {
                job.cancel()
            }
        }
        countDownJob = null
    }

    private fun startCountDown() {
        // With countDownSeconds 30, i runs 0 to 30, giving 31 onProgress calls about a second
        // apart before onComplete. Cancelling during a delay ends the loop and skips onComplete.
        countDownJob = coroutineScope.launch {
            var i = 0
            // 仅在有倒计时监听时推进计数
            while (i <= countDownSeconds) {
                delay(1000)
                countdownListener?.onProgress(i++)
            }
            countdownListener?.onComplete()
        }
    }

    private fun startRecognizing() {
        // Recognition passes no sourceType and leaves recordPath unchanged.
        recorder.configure(oral.toString(), callback = callback, practiceType = 3)
    }

    /**
     * 口语评测
     */
    private fun startLocalRecording(sourceType: Int) {
        // The session text is reset and marked unfinished before formatting, and the formatted
        // sentence becomes recordPath and the recorder's input.
        session.text = oral.toString()
        session.finished = false
        recordPath = ResultTextRenderer.formatSentence(session, sourceType)
        recorder.configure(recordPath, sourceType, callback, 3)
    }

    /**
     * Configures only: mode 1 scores, mode 3 recognises, and any other mode configures nothing but
     * still sets DEFAULT. The boolean overload then starts the recorder.
     */
    fun startRecording(
        oral: String,
        listener: OralCallback,
        mode: Int = 1,
        sourceType: Int,
        countdownListener: OralProgressCallback?,
        countDownSeconds: Int
    ) {
        this.countdownListener = countdownListener
        this.listener = listener
        this.oral = oral
        this.countDownSeconds = countDownSeconds
        when (mode) {
            // 口语评测
            1 -> {
                startLocalRecording(sourceType)
            }
            // 语音识别
            3 -> {
                startRecognizing()
            }
        }
        recordView.setStatus(RecordStatus.DEFAULT)
    }

}
