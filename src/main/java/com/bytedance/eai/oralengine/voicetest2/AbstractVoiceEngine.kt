/*
 * Wraps a native speech engine in a start, stop and cancel recording lifecycle for voice tests,
 * and leaves engine-specific setup, start and message handling to subclasses. init configures the
 * engine once for each pair of cluster and head-silence setting, then calls customEngineInit.
 * recordStart checks validity, arms a timer for the request's duration and calls
 * startSpeechEngine; when the timer fires, recordStop runs, while recordCancel and destroyAiLab
 * disarm it. Engine messages go through onSpeechMessage to onSpeechMessageEngine. Results reach
 * the listener through a weak reference, and validity is read only from engineHasInit.
 */
package com.bytedance.eai.oralengine.voicetest2

import android.content.Context
import android.os.Environment
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.oralengine.voicetest.getAiLabErrorTips
import com.bytedance.speech.speechengine.SpeechEngine
import com.bytedance.speech.speechengine.a_2
import java.io.File
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask
import org.json.JSONObject

abstract class AbstractVoiceEngine : SpeechEngine.a_2 {
    var currentRequest: VoiceTestRequest? = null
    var speechEngine: SpeechEngine? = null
    /**
     * -1 marks no engine. init stores 0 when createEngine fails or speechEngine is null.
     */
    var speechEngineHandler: Long = -1L
    var startTime: Long = 0L
    /**
     * Held weakly so the engine does not keep the listener alive; once the reference is cleared,
     * callbacks are silently dropped.
     */
    var onVoiceTestResponseListenerRef: WeakReference<OnVoiceTestResponseListener>? = null
    var outFilePath: String = ""
        set(value) {
            field = value
        }
    var cluster: String = ""
        set(value) {
            field = value
        }

    private var engineName: String = ""
    private var enableFilterHeadSilence: Boolean = false
    /**
     * Guards recordStart against re-entry and is reset on every exit path of that method.
     */
    private var onStart: Boolean = false
    /**
     * The current auto-stop timer, replaced by startTimer and cleared by cancelTimer, both under
     * the instance lock.
     */
    private var timer: Timer? = null
    var engineHasInit: Boolean = false

    fun init(config: VoiceTestConfig) {
        var labConfig : AiLabConfig = config.labConfig
        val oralRegion: Int = labConfig.oralRegion
        val appId: String = labConfig.appId
        val isDebugMode = config.isDebugMode
        val userId: String = labConfig.userId
        val engineType: Int = labConfig.engineType

        // Maps the config's engine type to the name used in logs and error reports; unknown types
        // get an empty name.
        when (engineType) {
            1 -> engineName = "ai_lab"
            3 -> engineName = "kws"
            4 -> engineName = "asr"
            5 -> engineName = "oee"
            else -> engineName = ""
        }

        try {
            // A change of cluster or head-silence flag forces a rebuild: the old engine is
            // destroyed and marked uninitialised so the check below does not return early.
            if (labConfig.cluster != cluster || labConfig.enableFilterHeadSilence != enableFilterHeadSilence) {
                if (isEngineValid()) {
                    speechEngine?.destroyEngine(speechEngineHandler)
                    speechEngineHandler = -1L
                }
                engineHasInit = false
            }

            // With unchanged settings and an engine already marked initialised, init does nothing
            // more.
            if (isEngineValid()) {
                return
            }
            cluster = labConfig.cluster
            enableFilterHeadSilence = labConfig.enableFilterHeadSilence

            // oralRegion 0 selects the domestic endpoints; any other value selects the overseas
            // ones.
            val settingUrl = if (oralRegion == 0) "https://apm-domestic.example/monitor/appmonitor/v2/settings" else "https://apm-overseas.example/monitor/appmonitor/v2/settings"
            val reportUrl = if (oralRegion == 0) "https://apm-domestic.example/monitor/collect/" else "https://apm-overseas.example/monitor/collect/"
            val context : Context = config.context
            // Recording output goes to a record folder under the app's internal files directory,
            // which is created if absent.
            outFilePath = getFilesDirPath(context.getApplicationContext()) + "/record"
            val outFileDir: File = File(outFilePath)
            if (!outFileDir.exists()) {
                outFileDir.mkdirs()
            }

            a_2.a(config.context,
                labConfig.deviceId,
                labConfig.appId,
                labConfig.appVersion,
                labConfig.appUpdateVersion,
                settingUrl,
                reportUrl)
            speechEngine = a_2.a()
            // If speechEngine is null, the handler becomes 0, which the check below treats as
            // failure.
            speechEngineHandler = speechEngine?.createEngine() ?: 0

            if (speechEngineHandler == 0L) {
                Logger2.e("AiLabVoiceTestDelegate", "${engineName} Fail to init engine!")
                return
            }

            // Debug mode turns on trace logging and sets a debug output path; otherwise only fatal
            // logs are kept.
            if (isDebugMode) {
                speechEngine?.setOptionString(speechEngineHandler, "log_level", "TRACE")
                speechEngine?.setOptionString(speechEngineHandler, "debug_path", getDebugPath())
            } else {
                speechEngine?.setOptionString(speechEngineHandler, "log_level", "FATAL")
            }
            speechEngine?.setOptionString(speechEngineHandler, "appid", appId)
            speechEngine?.setOptionString(speechEngineHandler, "uid", userId)
            speechEngine?.setOptionBoolean(speechEngineHandler, "enable_filter_head_silence", enableFilterHeadSilence)

            // Subclass options are applied last, after the shared options.
            customEngineInit(config)
        } catch (e: Throwable) {
            // Failures are logged and reported rather than thrown, so the engine state stays
            // wherever init stopped.
            Logger2.e("AiLabVoiceTestDelegate", "${engineName} engine init error!")
            Logger2.e("AiLabVoiceTestDelegate", e.message)
            com.bytedance.services.apm.api.a_2.a(e)
        }
    }

    abstract fun customEngineInit(config: VoiceTestConfig)

    //子类自定义starting engine
    abstract fun startSpeechEngine(request: VoiceTestRequest)

    fun recordStart(
        request: VoiceTestRequest,
        listener: OnVoiceTestResponseListener?
    ) {
        // A call made while another start is still running is ignored.
        if (onStart) return
        onStart = true
        try {
            // A null listener keeps the one registered earlier.
            if (listener != null) {
                onVoiceTestResponseListenerRef = WeakReference(listener)
            }
            currentRequest = request
            // Without an initialised engine, the listener gets error -1 and no timer is started.
            if (!isEngineValid()) {
                onVoiceTestResponseListenerRef?.get()
                    ?.onError(
                        VoiceTestResponseError(
                            -1,
                            "${engineName} engine need init",
                            engineName
                        )
                    )
                onStart = false
                return
            }

            // The timer is armed before the subclass starts the engine, so recordStop follows
            // after request.recordDuration milliseconds.
            startTimer(request.recordDuration)
            startSpeechEngine(request)
        } catch (t: Throwable) {
            // Start failures are reported to the listener with code Int.MAX_VALUE.
            com.bytedance.services.apm.api.a_2.a(t)
            onVoiceTestResponseListenerRef?.get()
                ?.onError(
                    VoiceTestResponseError(
                        Int.MAX_VALUE,
                        "${engineName} start throwable error",
                        engineName
                    )
                )
        }
        onStart = false
    }

    fun recordStop() {
        try {
            cancelTimer()
            if (!isEngineValid()) {
                return
            }
            // Sends directive 1100. A null engine yields 0 and so no error; any nonzero return is
            // passed to the listener.
            val code: Int =
                speechEngine?.sendDirective(speechEngineHandler, 1100, "") ?: 0
            if (code != 0) {
                onVoiceTestResponseListenerRef?.get()?.onError(
                    VoiceTestResponseError(
                        code,
                        "ailab finish talking error",
                        engineName
                    )
                )
            }
        } catch (e: Throwable) {
            com.bytedance.services.apm.api.a_2.a(e)
        }
    }

    fun recordCancel() {
        try {
            cancelTimer()
            if (!isEngineValid()) {
                return
            }

            // Works like recordStop, but sends directive 1001 and uses its own error message.
            val code: Int =
                speechEngine?.sendDirective(speechEngineHandler, 1001, "") ?: 0
            if (code != 0) {
                onVoiceTestResponseListenerRef?.get()?.onError(
                    VoiceTestResponseError(
                        code,
                        "ailab stop error",
                        engineName
                    )
                )
            }
        } catch (e: Throwable) {
            com.bytedance.services.apm.api.a_2.a(e)
        }
    }

    fun destroyAiLab() {
        try {
            cancelTimer()
            // The listener is dropped before the validity check, so even an uninitialised engine
            // stops calling back.
            onVoiceTestResponseListenerRef = null
            if (!isEngineValid()) {
                return
            }
            speechEngine?.destroyEngine(speechEngineHandler)
            speechEngineHandler = -1L
            speechEngine = null
            engineHasInit = false
        } catch (t: Throwable) {
            com.bytedance.services.apm.api.a_2.a(t)
        }
    }

    fun isEngineIdle(): Boolean {
        // Elvis binds tighter than ==, so this returns true when directive 900 returns 0 or when
        // there is no engine.
        return speechEngine?.sendDirective(speechEngineHandler, 900, "") ?: 0 == 0;
    }

    override fun onSpeechMessage(type: Int, data: ByteArray?, len: Int) {
        onSpeechMessageEngine(type, data, len)
    }

    //子类自定义处理引擎消息
    abstract fun onSpeechMessageEngine(type: Int, data: ByteArray?, len: Int)

    fun isEngineValid(): Boolean {
        return engineHasInit;
    }

    @Synchronized
    private fun cancelTimer() {
        // purge removes the cancelled task from the queue, and nulling the field makes any pending
        // task from this timer fail the identity check in startTimer.
        if (timer != null) {
            timer?.cancel()
            timer?.purge()
            timer = null
        }
    }

    @Synchronized
    private fun startTimer(delayTime: Long) {
        cancelTimer()
        val newTimer = Timer()
        timer = newTimer
        newTimer.schedule(object : TimerTask() {
            override fun run() {
                // Only the timer still registered triggers recordStop. A task from a timer already
                // replaced or cancelled does nothing, because the identity check runs under the
                // same lock.
                if (synchronized(this@AbstractVoiceEngine) { timer === newTimer }) {
                    recordStop()
                }
            }
        }, delayTime)
    }

    private fun getDebugPath(): String {
        val path: String
        // Debug output needs writable external storage. An empty path is returned when storage is
        // not mounted or the folder cannot be created.
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            Logger2.e("AiLabVoiceTestDelegate", "External storage can be read and write.")
            Environment.getExternalStorageDirectory().toString()
            path = "/storage/self/primary/SpeechDemo"
            val dir = File(path)
            if (!dir.exists()) {
                if (dir.mkdirs()) {
                    Logger2.e("AiLabVoiceTestDelegate", "Create debug path successfully.")
                } else {
                    Logger2.e("AiLabVoiceTestDelegate", "Failed to create debug path.")
                    return ""
                }
            }
            return dir.absolutePath
        } else {
            Logger2.e("AiLabVoiceTestDelegate", "External storage can't write.")
            return ""
        }
    }

    private fun getFilesDirPath(context: Context): String {
        val filesDir = context.filesDir
        return filesDir.absolutePath
    }

    fun onEngineStart(type: Int, data: ByteArray?, len: Int) {
        onVoiceTestResponseListenerRef?.get()?.onVoiceTestStart()
    }

    fun onEngineStop(type: Int, data: ByteArray?, len: Int) {
        onVoiceTestResponseListenerRef?.get()?.onVoiceTestStop()
    }

    fun onEngineError(type: Int, data: ByteArray?, len: Int) {
        // The error payload is read as UTF-8 JSON; if parsing fails, the code stays -1 and the tip
        // stays empty. Example: err_code 4002 maps through getAiLabErrorTips to its network tip,
        // while an unlisted code keeps err_msg.
        val extraData: String = data?.toString(Charsets.UTF_8) ?: ""
        var errorCode: Int = -1
        var errorTip: String = ""
        var requestId: String = ""
        try {
            val json: JSONObject = JSONObject(extraData)
            errorCode = json.optInt("err_code", -1)
            errorTip = json.optString("err_msg")
            try {
                requestId = json.optString("reqid")
            } catch (e: Exception) {
            }
        } catch (e: Exception) {
        }
        onError(errorCode, getAiLabErrorTips(errorCode, errorTip), requestId)
    }

    fun onError(code: Int, msg: String, requestId: String = "") {
        // startTime is reset on every error before the listener is told.
        startTime = 0L
        Logger2.e("AiLabVoiceTestDelegate", "code: $code, msg: $msg, requestId: $requestId")
        onVoiceTestResponseListenerRef?.get()?.onError(
            VoiceTestResponseError(
                code,
                msg,
                engineName,
                requestId
            )
        )
        Logger2.e("AiLabVoiceTestDelegate", msg)
    }

}
