/*
 * Drives a speech engine through one record-then-recognize cycle and relays its events to an
 * IEngineCallBack, leaving engine options, start logic and result parsing to subclasses.
 * Construction configures the engine and calls onInit. startRecord arms an auto-stop timer and
 * calls onStartRecord, while stopRecord sends the end-of-speech directive and arms a recognition
 * timeout timer. Engine messages arrive through onSpeechMessage and are posted to the main thread,
 * where a result or an error ends the cycle by clearing the recording and recognizing flags. Both
 * timers post back to the main thread and check a flag or the current timer before acting.
 */
package com.bytedance.eai.oralengine.ailab

import android.os.Environment
import com.bytedance.eai.oralengine.AiLabConfig
import com.bytedance.eai.oralengine.Language
import com.bytedance.eai.oralengine.OralEngineManager
import com.bytedance.eai.oralengine.engine.base.IEngineCallBack
import com.bytedance.eai.oralengine.engine.base.IOralEngine
import com.bytedance.eai.oralengine.engine.model.IOralResult
import com.bytedance.eai.oralengine.engine.utils.AudioFocusHelper
import com.bytedance.speech.speechengine.SpeechEngine
import com.bytedance.speech.speechengine.a_2
import java.io.File
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The type parameter result is the value subclasses build in onResult and hand to
 * callBack.onSuccess.
 */
abstract class BaseAiLabOralEngine<result: IOralResult>(
        val language: Language,
        val cluster: String): IOralEngine<result>,
    SpeechEngine.a_2 {

    /**
     * Every engine call is gated on this through isEngineValid; setUpEngine configures the engine
     * only while it is false, and destroy resets it to false.
     */
    var engineHasInit = false
    private var isRecording = false
    @JvmField
    var isRecognizing = false
    @JvmField
    var isRecognizingTimeOut = false
    private var isValidRecord = true            //是否是有效录音
    private var autoStopTimer//自动停止录音计时器
            : Timer? = null
    private var recognizingTimeOutTimer: Timer? = null

    var callBack: IEngineCallBack<result>? = null
    var speechEngine: SpeechEngine? = null
    /**
     * -1 before creation and after destroy; setUpEngine stores 0 when createEngine returns 0 or
     * speechEngine is null.
     */
    var speechEngineHandler: Long = -1
    /**
     * Read when a result arrives to compute costTime, and zeroed after a result or an error.
     */
    var startTime = 0L //开始识别的时间

    init {
        speechEngineHandler = -1
        isValidRecord = true
        // This runs in the base constructor, so the abstract onInit it calls executes before any
        // subclass property initializers have run.
        setUpEngine()
    }

    private fun setUpEngine() {
        val context = OralEngineManager.appContext
        val appInfoGetter = OralEngineManager.appInfoGetter
        val needFilterHeadSilence = AiLabConfig.needFilterHeadSilence
        val appId = appInfoGetter.getAppId()
        val userId = appInfoGetter.getUserId()
        try {
            // Configuration runs only while engineHasInit is false; any throw below goes to the
            // catch and leaves the engine unconfigured.
            if (!isEngineValid()) {
                a_2.a(context, appInfoGetter.getDeviceId(), appId, appInfoGetter.getAppVersion(), appInfoGetter.getAppUpdateVersion(), "https://monitor.example/monitor/appmonitor/v2/settings", "https://monitor.example/monitor/collect/")
                speechEngine = a_2.a()
                speechEngineHandler = speechEngine?.createEngine() ?: 0L
                speechEngine?.setListener(this)
                // A zero handle means no engine was created, so options are not set and onInit is
                // not called.
                if (speechEngineHandler == 0L) {
                    return
                }
                // Debug builds log at TRACE and write to getDebugPath, which can be an empty
                // string when storage is unavailable.
                if (OralEngineManager.isDebug) {
                    speechEngine?.setOptionString(speechEngineHandler, "log_level", "TRACE")
                    speechEngine?.setOptionString(speechEngineHandler, "debug_path", getDebugPath())
                } else {
                    speechEngine?.setOptionString(speechEngineHandler, "log_level", "FATAL")
                }
                speechEngine?.setOptionString(speechEngineHandler, "appid", appId)
                speechEngine?.setOptionString(speechEngineHandler, "uid", userId)
                speechEngine?.setOptionBoolean(speechEngineHandler, "enable_filter_head_silence", needFilterHeadSilence)
                // onInit runs only after the appid, uid and head-silence options are set.
                onInit()
            }
        } catch (e: Throwable) {
            com.bytedance.services.apm.api.a_2.a(e)
        }
    }

    abstract fun onInit()

    override fun isRecording(): Boolean = isRecording

    override fun setEngineCallBack(callBack: IEngineCallBack<result>) {
        this.callBack = callBack
    }

    override fun startRecord(targetContent: String) {
        // A second call while recording is ignored, so the audio focus request and the auto-stop
        // timer are not duplicated.
        if (!isRecording) {
            AudioFocusHelper.tryToGetAudioFocus()
            isRecording = true
            isValidRecord = true
            startEngine(targetContent)
        }
    }

    /**
     * Also called with true by the auto-stop timer. onStartRecognizing fires before the
     * end-of-speech directive, and isRecording clears only after the timeout timer is armed.
     */
    override fun stopRecord(isValid: Boolean) {
        if (isRecording) {
            this.isValidRecord = isValid
            isRecognizing = true
            isRecognizingTimeOut = false
            AudioFocusHelper.giveUpAudioFocus()

            callBack?.onStartRecognizing()
            stopEngine()
            startRecognizingTimeOutTimer()
            isRecording = false
        }
    }

    override fun cancelRecord() {
        if (isRecording) {
            this.isValidRecord = false
            isRecognizing = false
            isRecognizingTimeOut = false
            AudioFocusHelper.giveUpAudioFocus()

            // The timeout timer is cancelled before the stop directive is sent, so no
            // onRecognizingTimeOut follows a cancel.
            cancelRecognizingTimeOutTimer()
            cancelEngine() // 需要通知引擎，使得下次识别正常
            isRecording = false
        }
    }

    abstract fun onStartRecord(targetContent: String)

    /**
     * 发送给引擎开始识别
     */
    private fun startEngine(targetContent: String) {
        try {
            // Without a valid engine, the state set by startRecord is rolled back and the caller
            // gets error code -1.
            if (!isEngineValid()) {
                isRecording = false
                AudioFocusHelper.giveUpAudioFocus()
                callBack?.onError(-1, "ailab engine : engine need init")
                return
            }
            // If stopRecord is not called first, recording ends by itself after
            // AiLabConfig.autoStopTime ms. That stop runs on the main thread.
            startTimer(AiLabConfig.autoStopTime)
            onStartRecord(targetContent)
        } catch (e: Throwable) {
            com.bytedance.services.apm.api.a_2.a(e)
            // A throw from onStartRecord undoes the auto-stop timer, the recording flag and the
            // audio focus, and reports Int.MAX_VALUE as the code.
            cancelTimer()
            isRecording = false
            AudioFocusHelper.giveUpAudioFocus()
            callBack?.onError(Int.MAX_VALUE, "ailab engine : start throwable error")
        }
    }


    /**
     * 发送给引擎结束识别
     */
    private fun stopEngine() {
        try {
            // The auto-stop timer is cancelled even when the engine is invalid, so a manual stop
            // never leads to a second stop later.
            cancelTimer()
            if (!isEngineValid()) {
                return
            }
            val speechDirective = 1100 // 结束说话
            // A null speechEngine yields 0 and counts as success; any non-zero return is passed to
            // onError as the code.
            val ret = speechEngine?.sendDirective(speechEngineHandler, speechDirective, "") ?: 0
            if (ret != 0) {
                callBack?.onError(ret, "ailab finish talking error")
            }
        } catch (e: Throwable) {
            com.bytedance.services.apm.api.a_2.a(e)
        }
    }

    /**
     * 发送给引擎取消流程
     */
    private fun cancelEngine() {
        try {
            cancelTimer()
            cancelRecognizingTimeOutTimer()
            if (!isEngineValid()) {
                return
            }
            val speechDirective = 1001 // 停止引擎
            val ret = speechEngine?.sendDirective(speechEngineHandler, speechDirective, "") ?: 0
            if (ret != 0) {
                callBack?.onError(ret, "ailab stop error")
            }

        } catch (e: Throwable) {
            com.bytedance.services.apm.api.a_2.a(e)
        }

    }


    /**
     * 当引擎销毁时，调用
     */
    override fun destroy() {
        try {
            cancelTimer()
            cancelRecognizingTimeOutTimer()
            // callBack is dropped first, so main-thread work posted after destroy finds no
            // listener.
            callBack = null
            if (!isEngineValid()) {
                return
            }
            speechEngine?.destroyEngine(speechEngineHandler)
            speechEngineHandler = -1
            speechEngine = null
            engineHasInit = false
        } catch (e: Throwable) {
            com.bytedance.services.apm.api.a_2.a(e)
        }

    }

    /**
     * Returns true when directive 900 returns 0, which includes the case where speechEngine is
     * null.
     */
    fun isEngineIdle(): Boolean {
        val ret = speechEngine?.sendDirective(speechEngineHandler, 900, "") ?: 0
        return ret == 0
    }

    /**
     * Every message type is forwarded to onAiLabEngineMessage at once on the calling thread, while
     * the known types are posted to the main thread, so the subclass hook runs before those posted
     * callbacks.
     */
    override fun onSpeechMessage(type: Int, data: ByteArray?, len: Int) {
        when (type) {
            1001 -> { // 开始录音
                MainScope().launch {
                    callBack?.onStartRecord()
                }
            }
            1204 -> { // 识别结果
                MainScope().launch {
                    if (data != null) {
                        // For example, startTime 1000 and a result at 3500 ms give a costTime of
                        // 2500.
                        val costTime = System.currentTimeMillis() - startTime
                        startTime = 0L
                        val result = onResult(String(data), costTime)
                        callBack?.onSuccess(true, result)
                        // resetState clears isRecognizing, which also makes a timeout timer that
                        // is still pending do nothing.
                        resetState()
                    }
                }
            }
            1002 -> { // 结束录音
                MainScope().launch {
                    callBack?.onStopRecord()
                }
            }
            1003 -> { // 引擎出错
                MainScope().launch {
                    onEngineError(type, data, len)
                }
            }
            else -> {
                //ignore
            }
        }
        onAiLabEngineMessage(type, data, len)
    }

    abstract fun onResult(json: String, totalTime: Long): result

    abstract fun onAiLabEngineMessage(type: Int, data: ByteArray?, len: Int)

    fun resetState() {
        isRecording = false
        isRecognizing = false
        isRecognizingTimeOut = false
        isValidRecord = true
    }

    private fun isEngineValid(): Boolean {
        return engineHasInit
    }

    private fun cancelTimer() {
        // cancel and purge drop the pending task; nulling the field makes any task already running
        // fail its identity check.
        autoStopTimer?.let {
            autoStopTimer?.cancel()
            autoStopTimer?.purge()
            autoStopTimer = null
        }
    }

    private fun startTimer(delayTime: Long) {
        cancelTimer()
        val timer = Timer()
        autoStopTimer = timer
        timer.schedule(object : TimerTask() {
            override fun run() {
                //执行结束说话动作
                MainScope().launch {
                    // The identity check turns a task from a replaced or cancelled timer into a
                    // no-op, since startTimer replaces the field and cancelTimer nulls it.
                    if (autoStopTimer === timer) {
                        stopRecord(true)
                    }
                }
            }
        }, delayTime)
    }

    private fun cancelRecognizingTimeOutTimer() {
        recognizingTimeOutTimer?.cancel()
        recognizingTimeOutTimer?.purge()
        recognizingTimeOutTimer = null
    }

    private fun startRecognizingTimeOutTimer() {
        cancelRecognizingTimeOutTimer()
        recognizingTimeOutTimer = Timer()
        recognizingTimeOutTimer?.schedule(object : TimerTask() {
            override fun run() {
                //执行识别超时动作
                MainScope().launch {
                    // Fires only if no result, error or cancel cleared isRecognizing within
                    // AiLabConfig.recognizeTimeOut ms.
                    if (isRecognizing) {
                        isRecognizingTimeOut = true
                        callBack?.onRecognizingTimeOut()
                    }
                }
            }
        }, AiLabConfig.recognizeTimeOut)
    }


    private fun getDebugPath(): String {
        // Returns an empty string when external storage is not mounted or the directory cannot be
        // created.
        return if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) { // 可读可写
            val absoluteDir = File("/storage/self/primary/SpeechDemo")
            if (!absoluteDir.exists() && !absoluteDir.mkdirs()) {
                ""
            } else absoluteDir.absolutePath
        } else {
            ""
        }
    }


    /**
     * Parses the payload as JSON; null data, invalid JSON or a missing err_code leave code at -1,
     * and absent keys leave msg and reqId empty.
     */
    fun onEngineError(type: Int, data: ByteArray?, len: Int) {
        var json: String = if (data == null) {
            ""
        } else {
            String(data)
        }
        var code = -1
        var msg = ""
        var reqId = ""
        try {
            val jsonObject = JSONObject(json)
            code = jsonObject.optInt("err_code", -1)
            msg = jsonObject.optString("err_msg")
            try {
                reqId = jsonObject.optString("reqid")
            } catch (ex: Exception) {
            }
        } catch (e: Exception) {

        }
        onError(code, msg, reqId)
    }

    /**
     * callBack receives the error before the cycle is torn down.
     */
    private fun onError(code: Int, msg: String, requestId: String = "") {
        startTime = 0L
        callBack?.onError(code, msg)
        // cancelRecord only acts while still recording. Once stopRecord has run, the pending
        // recognition and its timeout timer are cleared here.
        cancelRecord()
        cancelRecognizingTimeOutTimer()
        isRecognizing = false
    }

    companion object


}
