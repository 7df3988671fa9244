/*
 * Runs one oral recording-and-scoring session on the shared VoiceTest engine and reports the
 * outcome to an OralTestListener. configure sets the text, the engine type and the engine name
 * derived from them, and initialises the engine if needed. startRecord checks the network and
 * microphone permission before starting the engine, and finishRecord or abort then stops or
 * cancels it. Engine callbacks are posted to mainHandler, where onRecordResult clears the flags
 * and forwards the score. An 8-second timer armed by finishRecord marks the request failed if no
 * result has come back, and later results or errors are then kept from the callback.
 */
package com.bytedance.eai.exercise.oral

import android.os.Handler
import android.text.TextUtils
import bolts.Task
import com.bytedance.article.common.monitor.stack.ExceptionMonitor
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.eai.arch.ApplicationHolder
import com.bytedance.eai.arch.common.ActivityStack
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.audioplay.AudioFocusManager
import com.bytedance.eai.oralengine.voicetest.getAiLabErrorTips
import com.bytedance.eai.oralengine.voicetest2.OnVoiceTestResponseListener
import com.bytedance.eai.oralengine.voicetest2.VoiceTest
import com.bytedance.eai.oralengine.voicetest2.VoiceTestRequest
import com.bytedance.eai.oralengine.voicetest2.VoiceTestResponse
import com.bytedance.eai.oralengine.voicetest2.VoiceTestResponseError
import com.bytedance.eai.uikit.toast.utils.ToastUtils
import com.renrazo.campai.R
import com.ss.android.common.app.permission.PermissionsManager
import com.ss.android.common.app.permission.PermissionsResultAction
import com.ss.android.common.event.BmNewHelper
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.Callable

class OralRecorder : OnVoiceTestResponseListener {

    /**
     * Set to true by finishRecord and abort, and cleared by a result, reset, an error or the
     * engine's stop event. The timeout only reports a failure while it is still true.
     */
    var isRecording: Boolean = false
    /**
     * Set only by the timeout. While it is true, onRecordResult and onError skip the callback, and
     * finishRecord and abort clear it for the next attempt.
     */
    var requestFailed: Boolean = false
    var callback: OralTestListener? = null
    /**
     * Stops startRecord from starting a second session, and stops finishRecord and abort from
     * running when no session has started.
     */
    var isStarted = false
    private var sourceType = 0
    private var practiceType = 0
    private var timeoutTimer: Timer? = null
    /**
     * Counts the scored results that were not cut off by the timeout.
     */
    private var successCount = 0
    private var exerciseId = ""
    /**
     * Replaced in configure from engineType and practiceType; this default matches the fallback
     * branch there.
     */
    private var engineName = "qingbei_ai_en"

    private var engineType = 1
    var oralText: String = ""
    val mainHandler = Handler()
    private var lastFilePath = ""
    /**
     * Passed to the callback with each result. abort sets it to false, so a cancelled attempt is
     * not counted in successCount.
     */
    var isScoring = true
    var scene = 1

    fun configure(oralText: String = "", practiceType: Int = 0, callback: OralTestListener, scene: Int = 1,
        engineType: Int = 1, cluster: String = "qingbei_ai_en", sourceType: Int = 0, exerciseId: String = "") {
        this.scene = scene
        this.practiceType = practiceType
        this.oralText = oralText
        this.callback = callback
        this.engineType = engineType
        this.sourceType = sourceType
        this.exerciseId = exerciseId

        // Engine type is checked before practice type. engineType 3 or 5 picks its own name
        // whatever practiceType is, and only after that does practiceType 4 matter. For example,
        // engineType 1 with practiceType 4 gives qingbei_ai_cn.
        engineName = when {
            engineType == 3 -> "edu_stream_pupil1v1"
            engineType == 5 -> "mp_eai"
            practiceType == 4 -> "qingbei_ai_cn"
            else -> "qingbei_ai_en"
        }

        // The engine is initialised here, on configure, so that a later startRecord finds it
        // ready.
        if (!VoiceTest.isEngineValid(engineType)) {
            EngineInitializer.initEngine(engineType, cluster)
            Logger2.info("OralEngine", "init:!VoiceTest.isEngineValid()")
        }
    }

    fun startRecord() {
        // Does nothing while a session is running. Without a network connection it shows a toast
        // and nothing starts.
        if (isStarted) return
        if (!NetworkUtils.isNetworkAvailable(ApplicationHolder.getApplication())) {
            ToastUtils.showToast(ApplicationHolder.getApplication(), R.string.n8)
            return
        }
        // The engine is checked again at start time and re-initialised if it is not valid.
        if (!VoiceTest.isEngineValid(engineType)) {
            EngineInitializer.initEngine(engineType, engineName)
            Logger2.info("OralEngine", "startRecord:!VoiceTest.isEngineValid()")
        }
        // Recording begins only inside onGranted. If permission is denied, a toast is shown and
        // isStarted stays false.
        PermissionsManager.getInstance()
            .requestPermissionsIfNecessaryForResult(ActivityStack.getTopActivity(),
                OralPermissionHelper.recordPermissions, object : PermissionsResultAction() {
                    override fun onGranted() {
                        Logger2.info("OralEngine", "startRecord:" + oralText)
                        oralText?.let {
                            AudioFocusManager.instance.requestAudioFocus(scene)
                            isStarted = true
                            isScoring = true
                            startRecording(it)
                            // The start time is keyed by the text's hash code in the shared
                            // ScoreMonitor map, so two sessions on the same text overwrite each
                            // other's entry.
                            ScoreMonitor.startTimes.put(it.hashCode(), System.currentTimeMillis())
                        } ?: ToastUtils.showToast(ApplicationHolder.getApplication(), "没有需要录音评测的内容")
                    }

                    override fun onDenied(permission: String) {
                        ToastUtils.showToast(ApplicationHolder.getApplication(), "无权限，无法使用麦克风")
                    }
                })
    }

    /**
     * The timer is both cancelled and purged. Setting the field to null tells the null-safe calls
     * that no timeout is pending.
     */
    private fun cancelTimer() {
        timeoutTimer?.cancel()
        timeoutTimer?.purge()
        timeoutTimer = null
    }

    // Reports a server request failure if no result arrives within 8 seconds.
    private fun startTimer() {
        // Any earlier timer is cancelled first, so at most one timeout is pending.
        cancelTimer()
        timeoutTimer = Timer()
        timeoutTimer?.schedule(object : TimerTask() {
            override fun run() {
                // The TimerTask runs on the timer's own thread, so the failure handling is posted
                // to mainHandler to change state and call the callback on the handler's thread.
                mainHandler.post(object : Runnable {
                    override fun run() {
                        // This is a no-op if a result, reset or error has already cleared
                        // isRecording within the 8 seconds.
                        if (isRecording) {
                            requestFailed = true
                            callback?.onStop()
                            val json = JSONObject()
                            json.put("content", "oral_practice_score")
                            json.put("type", "server_request_fail")
                            json.put("platform", "ai_lab")

                            BmNewHelper.post("client_monitor_message", json)
                        }
                    }
                })
            }
        }, 8000)
    }

    /**
     * Ends a started recording and asks for its score. The callback's onStart runs before the stop
     * is sent, and the timeout is armed after it.
     */
    fun finishRecord(isScoring: Boolean) {
        if (!isStarted) return
        this.isScoring = isScoring
        // isRecording is set here rather than on start, so the timeout only measures the wait for
        // the score.
        isRecording = true
        requestFailed = false
        AudioFocusManager.instance.abandonAudioFocus()
        callback?.onStart()
        stopRecording()
        startTimer()
    }

    /**
     * Cancels the recording instead of stopping it and arms no timeout. isStarted stays true until
     * an engine callback or reset clears it.
     */
    fun abort() {
        if (!isStarted) return
        isScoring = false
        isRecording = true
        requestFailed = false
        AudioFocusManager.instance.abandonAudioFocus()
        cancelRecording()
        cancelTimer()

    }

    /**
     * Clears the session flags so that startRecord can run again. requestFailed is left unchanged.
     */
    fun reset() {
        isRecording = false
        isStarted = false
        cancelTimer()
    }

    fun onRecordResult(text: String, response: VoiceTestResponse) {
        isRecording = false
        isStarted = false
        cancelTimer()
        // The previous recording is deleted on a background thread only when this result is for
        // the same text as oralText, so only the newest file for that text is kept. A first result
        // has no earlier path and deletes nothing.
        if (oralText == text && !TextUtils.isEmpty(lastFilePath))
            Task.callInBackground(FileDeleteTask(lastFilePath))
        lastFilePath = response.filePath
        // Zero-score reporting runs even when the timeout has already failed the request.
        ScoreMonitor.reportZeroScore(response)

        // A result that arrives after the timeout fired is dropped, because the callback has
        // already been told onStop.
        if (!requestFailed) {
            if (isScoring)
                successCount++
            callback?.onResult(isScoring, response)
        }
    }

    /**
     * Passes this recorder as the response listener, so onSuccess, onError and the start and stop
     * events come back to this class.
     */
    fun startRecording(refText: String) {
        VoiceTest.recordStart(VoiceTestRequest(refText, engineType, practiceType,
            engineName, sourceType, 60000L, exerciseId = exerciseId), this)
    }

    fun stopRecording() {
        VoiceTest.recordStop(engineType)
    }

    private fun cancelRecording() {
        VoiceTest.recordCancel(engineType)
    }

    /**
     * Abandons audio focus and destroys the engine for this engine type. Any throwable from
     * destroy goes to ExceptionMonitor instead of propagating.
     */
    fun release() {
        cancelTimer()
        AudioFocusManager.instance.abandonAudioFocus()
        try {
            destroyEngine()
        } catch (th: Throwable) {
            ExceptionMonitor.ensureNotReachHere(th)
        }
    }

    private fun destroyEngine() {
        VoiceTest.destroy(engineType)
    }

    /**
     * Runs on mainHandler's thread. It stops the engine, clears the flags, shows the tip for the
     * error code and reports the error, then forwards it to the callback unless the timeout
     * already failed the request.
     */
    override fun onError(error: VoiceTestResponseError) {
        mainHandler.post(object : Runnable {
            override fun run() {
                stopRecording()
                reset()
                ToastUtils.showToast(ApplicationHolder.getApplication(), getAiLabErrorTips(error.code))
                try {
                    ScoreMonitor.reportError(error)
                    if (!requestFailed)
                        callback?.onError(error)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    override fun onSuccess(data: VoiceTestResponse) {
        Logger2.info("OralEngine", String.format("CAPT Result: %s", data.toString()))
        Logger2.info("OralEngine", String.format("CAPT Source Result: %s", data.rawJsonText))
        try {
            // refText is read before posting so that onRecordResult can compare it with the
            // current oralText.
            val text = data.refText
            mainHandler.post(object : Runnable {

                override fun run() {
                    onRecordResult(text, data)
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Run through Task.callInBackground. A missing file is skipped, and the result of the delete
     * is ignored.
     */
    internal class FileDeleteTask(private val filePath: String) : Callable<Any> {

        override fun call() {
            deleteFile()
        }

        fun deleteFile() {
            val file = File(filePath)
            if (file.exists()) {
                file.delete()
            }
        }
    }

    companion object {}

    /**
     * Engine start and stop events are moved to mainHandler's thread. They update isRecording and
     * isStarted before the callback is notified.
     */
    override fun onVoiceTestStart() {
        mainHandler.post(object : Runnable {
            override fun run() {
                isRecording = true
                isStarted = true
                callback?.onCancel()
            }
        })
    }

    override fun onVoiceTestStop() {
        mainHandler.post(object : Runnable {
            override fun run() {
                isRecording = false
                isStarted = false
                callback?.onFinish()
            }
        })
    }
}
