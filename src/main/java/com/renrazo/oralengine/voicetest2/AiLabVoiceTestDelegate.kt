/*
 * Wraps a single shared SpeechEngine instance as a speech-scoring delegate. init creates and
 * configures the engine once per cluster, recordStart sets the scoring mode and reference text and
 * starts recording, and recordStop or a timer ends the recording. Results arrive asynchronously in
 * onSpeechMessage, which turns the engine's JSON into a VoiceTestResponse through AiLabConvert, or
 * into a VoiceTestResponseError, and passes it to a weakly held listener. The engine handle,
 * cluster, request, start time, output folder and timer are state shared across these calls, so
 * init must succeed before any recording. Every method first asks PatchProxy whether a replacement
 * is registered under its id; if so, it dispatches there and skips its own body.
 */
package com.renrazo.oralengine.voicetest2

import android.content.Context
import android.os.Environment

import com.bytedance.article.common.monitor.stack.ExceptionMonitor
import com.bytedance.common.utility.Logger
import com.bytedance.speech.speechengine.SpeechEngine
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.oralengine.voicetest.EnScoreMap
import com.renrazo.oralengine.voicetest.getErrorTips

import java.io.File
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask

import org.json.JSONObject

/**
 * The private constructor keeps a single instance, reached through instance. Engine callbacks come
 * back to this same object once setListener(this) runs in recordStart.
 */
class AiLabVoiceTestDelegate private constructor() : SpeechEngine.a_2, VoiceTestDelegate {

    companion object {
        /**
         * This is null unless a replacement is installed, and every PatchProxy check in this class
         * reads it.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        val instance: AiLabVoiceTestDelegate
            get() {
                if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 22532)) {
                    return PatchProxy.accessDispatch(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 22532) as AiLabVoiceTestDelegate
                }
                return delegate
            }

        /**
         * It is created eagerly with the companion, so instance returns the same object unless the
         * call is redirected.
         */
        private val delegate = AiLabVoiceTestDelegate()
    }

    /**
     * Set only when initEngine returns 0. isEngineValid reports it, and a change of cluster in
     * init clears it to force a new engine.
     */
    private var captEngineHasInit = false
    /**
     * Holds the cluster of the last init attempt; it is compared in init and passed both to the
     * engine and to the converters.
     */
    private var cluster = ""
    /**
     * The reference is weak, so a listener the caller stops holding is not kept alive, and its
     * callbacks are then silently dropped.
     */
    private var onVoiceTestResponseListenerRef: WeakReference<OnVoiceTestResponseListener>? = null
    /**
     * Starts at -1 before any init. It becomes 0 when createEngine returns 0 or the engine is
     * null, and that ends init early.
     */
    private var speechEngineHandler = -1L
    /**
     * Wall-clock millis taken at recordStart to measure the time until a result; onError and each
     * result reset it to 0.
     */
    private var startTime = 0L
    /**
     * Guarded by this object's lock through startTimer and cancelTimer, so at most one timer is
     * kept.
     */
    private var timer: Timer? = null
    private var speechEngine: SpeechEngine? = null
    /**
     * The last request passed to recordStart; it is read when the result arrives to pick the
     * converter.
     */
    private var request: VoiceTestRequest? = null


    override fun isEngineValid(): Boolean {
        return captEngineHasInit
    }

    /**
     * Order matters: create the engine, then set its options, then call initEngine. A Throwable in
     * either phase goes to ExceptionMonitor, and init returns without throwing.
     */
    override fun init(config: VoiceTestConfig) {
        if (PatchProxy.isSupport(arrayOf(config), this, changeQuickRedirect, false, 22534)) {
            PatchProxy.accessDispatch(arrayOf(config), this, changeQuickRedirect, false, 22534)
            return
        }
        val aiLabConfig = config.labConfig
        val oralRegion = aiLabConfig.oralRegion
        val appID = aiLabConfig.appId
        val isDebugMode = config.isDebugMode
        val userID = aiLabConfig.userId
        try {
            // Example: after a successful init with cluster A, a second call with A returns at the
            // validity check. A call with B clears the flag and creates a new engine.
            if (aiLabConfig.cluster != cluster) {
                captEngineHasInit = false
            }
            if (isEngineValid()) {
                return
            }
            cluster = aiLabConfig.cluster
            val settingUrl: String
            val coolUrl: String
            // Region 0 selects the first pair of monitor endpoints, and any other value selects
            // the second pair.
            if (oralRegion.toInt() == 0) {
                settingUrl = "https://mon.snssdk.com/monitor/appmonitor/v2/settings"
                coolUrl = "https://mon.snssdk.com/monitor/collect/"
            } else {
                settingUrl = "https://mon.isnssdk.com/monitor/appmonitor/v2/settings"
                coolUrl = "https://mon.isnssdk.com/monitor/collect/"
            }
            // This must run before the engine instance is fetched and createEngine is called.
            com.bytedance.speech.speechengine.a_2.a(config.context, aiLabConfig.deviceId, aiLabConfig.appId, aiLabConfig.appVersion, aiLabConfig.appUpdateVersion, settingUrl, coolUrl)
            speechEngine = com.bytedance.speech.speechengine.a_2.a()
            // create engine
            speechEngineHandler = speechEngine?.createEngine() ?: 0L
        } catch (t: Throwable) {
            ExceptionMonitor.ensureNotReachHere(t)
            return
        }
        // A zero handle means no engine was created, so no option is set and the flag stays false.
        if (speechEngineHandler == 0L) {
            return
        }
        try {
            // Debug mode raises the log level and sends debug output to getDebugPath; otherwise
            // only fatal logs are kept.
            if (isDebugMode) {
                speechEngine?.setOptionString(speechEngineHandler, "log_level", "TRACE")
                speechEngine?.setOptionString(speechEngineHandler, "debug_path", getDebugPath())
            } else {
                speechEngine?.setOptionString(speechEngineHandler, "log_level", "FATAL")
            }
            speechEngine?.setOptionString(speechEngineHandler, "appid", appID)
            speechEngine?.setOptionString(speechEngineHandler, "uid", userID)
            // A non-empty regionUrl wins. Otherwise regions 0, 1 and 2 each pick a server, and any
            // other region keeps this default.
            var address = "wss://speech.bytedance.com"
            if (aiLabConfig.regionUrl.isNotEmpty()) {
                address = aiLabConfig.regionUrl
            } else {
                when (oralRegion.toInt()) {
                    0 -> address = "wss://speech.bytedance.com"
                    1 -> address = "wss://speech-maliva.bytedance.com"
                    2 -> address = "wss://speech-alisg.bytedance.com"
                }
            }
            speechEngine?.setOptionString(speechEngineHandler, "capt_address", address)
            speechEngine?.setOptionString(speechEngineHandler, "capt_uri", "/api/v1/mdd/ws")
            speechEngine?.setOptionString(speechEngineHandler, "capt_cluster", cluster)
            val applicationContext = config.context.applicationContext
            // Recordings go under the app's private files directory. The folder is created up
            // front, and the same path is later handed to AiLabConvert with each result.
            outFilePath = getFilesDirPath(applicationContext) + "/record"
            val file = File(outFilePath)
            if (!file.exists()) {
                file.mkdirs()
            }
            speechEngine?.setOptionString(speechEngineHandler, "capt_rec_path", outFilePath)
            speechEngine?.setOptionInt(speechEngineHandler, "channel", 1)
            speechEngine?.setOptionString(speechEngineHandler, "engine_name", "capt")
            val initResult = speechEngine?.initEngine(speechEngineHandler)
            // Only a return value of 0 counts as success. A null result (no engine) or any other
            // code is logged and leaves the engine invalid.
            captEngineHasInit = initResult != null && initResult == 0
            if (!captEngineHasInit) {
                Logger.e("AiLabVoiceTestDelegate", if (initResult == null) "initResult is null" else initResult.toString())
                return
            }
        } catch (t: Throwable) {
            ExceptionMonitor.ensureNotReachHere(t)
        }
    }

    /**
     * Returns the SpeechDemo folder on external storage, creating it if needed. It returns an
     * empty string when storage is not mounted or the folder cannot be made.
     */
    private fun getDebugPath(): String {
        if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 22535)) {
            return PatchProxy.accessDispatch(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 22535) as String
        }
        if ("mounted" == Environment.getExternalStorageState()) {
            val sdcardDir = Environment.getExternalStorageDirectory().toString()
            val file = File(sdcardDir + "/SpeechDemo")
            if (!file.exists()) {
                if (!file.mkdirs()) {
                    return ""
                }
            }
            return file.absolutePath
        }
        return ""
    }

    private fun getFilesDirPath(context: android.content.Context): String {
        if (PatchProxy.isSupport(arrayOf(context), this, changeQuickRedirect, false, 22540)) {
            return PatchProxy.accessDispatch(arrayOf(context), this, changeQuickRedirect, false, 22540) as String
        }
        val file = context.filesDir
        return file.absolutePath
    }

    /**
     * Does nothing for an engineType other than 1. Otherwise it stores the request, arms the stop
     * timer, sets the core type and reference text, and sends directive 1000; results then come
     * back through onSpeechMessage.
     */
    override fun recordStart(request: VoiceTestRequest, listener: OnVoiceTestResponseListener?) {
        if (PatchProxy.isSupport(arrayOf(request, listener), this, changeQuickRedirect, false, 22537)) {
            PatchProxy.accessDispatch(arrayOf(request, listener), this, changeQuickRedirect, false, 22537)
            return
        }
        try {
            if (request.engineType != 1) {
                return
            }
            // A null listener keeps the previous one, so the errors below go to whichever listener
            // was last given.
            if (listener != null) {
                onVoiceTestResponseListenerRef = WeakReference(listener)
            }
            this.request = request
            // Without a successful init, the call fails fast with code -1 and no timer is started.
            if (!isEngineValid()) {
                onVoiceTestResponseListenerRef?.get()
                        ?.onError(VoiceTestResponseError(-1, "ailab engine need init", "ai_lab"))
                return
            }
            // The timer is armed before recording starts. After recordDuration millis, recordStop
            // runs unless a newer timer or a manual recordStop has replaced or cancelled it.
            startTimer(request.recordDuration);
            startTime = System.currentTimeMillis()
            speechEngine?.let { speechEngine ->
                when (request.coreType) {
                    //sentence
                    0 -> {
                        speechEngine.setOptionString(speechEngineHandler, "capt_core_type", "en.sent.score");
                        speechEngine.setOptionString(speechEngineHandler, "capt_ref_text", request.refText);
                    }
                    //word
                    1 -> {
                        speechEngine.setOptionString(speechEngineHandler, "capt_core_type", "en.word.score");
                        speechEngine.setOptionString(speechEngineHandler, "capt_ref_text", request.refText);
                    }
                    //phonetic
                    2 -> {
                        speechEngine.setOptionString(speechEngineHandler, "capt_core_type", "en.word.score");
                        // Core type 2 scores as a word, but it sends the key that EnScoreMap maps
                        // the reference text to, not the text itself.
                        speechEngine.setOptionString(speechEngineHandler, "capt_ref_text", EnScoreMap().getKeyFromAiLab(request.refText));
                    }
                    3 -> {
                        speechEngine.setOptionString(speechEngineHandler, "capt_core_type", "en.word.score");
                        speechEngine.setOptionString(speechEngineHandler, "capt_ref_text", request.refText);
                    }
                    else -> {
                        // Any other core type sets neither option on the engine before the start
                        // directive is sent.
                        request.refText
                    }
                }
                // no auto stop; recording ends through recordStop()
                speechEngine.setOptionBoolean(speechEngineHandler, "asr_auto_stop", false)
                // A nonzero return from directive 1000 is reported as a start error with that
                // code. setListener(this) is still called first, whether or not the send failed.
                val i = speechEngine.sendDirective(speechEngineHandler, 1000, "")
                // set callback
                speechEngine.setListener(this)
                if (i != 0) {
                    onVoiceTestResponseListenerRef?.get()?.onError(VoiceTestResponseError(i, "ailab start error", "ai_lab"))
                }
            }
        } catch (t: Throwable) {
            ExceptionMonitor.ensureNotReachHere(t)
        }
    }

    /**
     * Handles engine messages once setListener(this) has run. Data is decoded as UTF-8, except for
     * type 1400, whose bytes are ignored; a null array decodes to an empty string.
     */
    override fun onSpeechMessage(type: Int, data: ByteArray?, len: Int) {
        if (PatchProxy.isSupport(arrayOf(type, data, len), this, changeQuickRedirect, false, 22544)) {
            PatchProxy.accessDispatch(arrayOf(type, data, len), this, changeQuickRedirect, false, 22544)
            return
        }
        val enStr: String
        if (type == 1400) {
            enStr = ""
        } else {
            enStr = String(data ?: byteArrayOf(), Charsets.UTF_8)
        }
        when (type) {
            // Type 1003 carries a JSON error body. If parsing fails, the code stays -1 and the
            // message and request id stay empty before getErrorTips builds the text.
            1003 -> {
                var code = -1
                var message = ""
                var requestId = ""
                try {
                    val dataJson = JSONObject(enStr)
                    code = dataJson.optInt("err_code", -1)
                    message = dataJson.optString("err_msg")
                    try {
                        requestId = dataJson.optString("reqid")
                    } catch (ignore: Exception) {
                    }

                } catch (ignore: Exception) {
                }

                onError(code, getErrorTips(code, message), requestId)
            }
            1204 -> {
                // Example: a recording started at 10_000 ms and answered at 12_500 ms gives a
                // networkCost of 2_500 ms, which is passed into the converted response.
                val networkCost = System.currentTimeMillis() - startTime
                startTime = 0
                // With no stored request there is no core type to convert by, so an error with
                // code -1 is sent instead.
                if (request == null) {
                    onVoiceTestResponseListenerRef?.get()
                            ?.onError(VoiceTestResponseError(-1, "request error", "ai_lab"))
                    return
                }
                request?.also {
                    val response: VoiceTestResponse = when (it.coreType) {
                        0 -> {
                            // For sentence scoring, the space-separated words of refText that
                            // contain '#' are collected fresh for each result. For "I #am here"
                            // the set becomes {"#am"}, and it is passed to convertSentence.
                            excludeWordsSet.clear()
                            if (it.refText.isNotEmpty()) {
                                it.refText.split(" ").forEach {
                                    if (it.contains("#")) {
                                        excludeWordsSet.add(it)
                                    }
                                }
                            }
                            AiLabConvert.convertSentence(enStr, outFilePath, it, networkCost, excludeWordsSet, cluster)
                        }
                        1 -> {
                            AiLabConvert.convertWordPron(enStr, outFilePath, it, networkCost, cluster)
                        }
                        2 -> {
                            AiLabConvert.convertPhonetic(enStr, outFilePath, it, networkCost)
                        }
                        3 -> {
                            AiLabConvert.convertWordPron(enStr, outFilePath, it, networkCost, cluster)
                        }
                        else -> {
                            // An unknown core type still calls onSuccess, with an empty
                            // VoiceTestResponse.
                            VoiceTestResponse()
                        }
                    }
                    onVoiceTestResponseListenerRef?.get()?.onSuccess(response)
                }
            }
            // These types are reported through onError with their own type as the code. Any type
            // not listed here is ignored.
            1300 -> {
                onError(type, "Nlu result.")
            }
            1400 -> {
                onError(type, "TTS audio data.")
            }
            1401 -> {
                onError(type, "TTS start playing.")
            }
            1402 -> {
                onError(type, "TTS finish playing.")
            }
        }
    }

    /**
     * Clears startTime, tags the error with the engine name and request id, and notifies the
     * listener if it is still reachable.
     */
    private fun onError(errorCode: Int, errorMsg: String, requestId: String = "") {
        if (PatchProxy.isSupport(arrayOf(errorCode, errorMsg, requestId), this, changeQuickRedirect, false, 22539)) {
            PatchProxy.accessDispatch(arrayOf(errorCode, errorMsg, requestId), this, changeQuickRedirect, false, 22539)
            return
        }
        startTime = 0L
        val error = VoiceTestResponseError(errorCode, errorMsg, "ai_lab", requestId)
        onVoiceTestResponseListenerRef?.get()?.onError(error)
    }

    /**
     * Cancels the pending auto-stop first, so a task from that timer returns without acting. A
     * nonzero return from directive 1100 is reported as a stop error.
     */
    override fun recordStop() {
        if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 22542)) {
            PatchProxy.accessDispatch(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 22542)
            return
        }
        try {
            cancelTimer()
            if (!isEngineValid()) {
                return
            }
            val i = speechEngine?.sendDirective(speechEngineHandler, 1100, "") ?: 0
            if (i != 0) {
                onVoiceTestResponseListenerRef?.get()?.onError(VoiceTestResponseError(i, "ailab stop error", "ai_lab"))
            }
        } catch (t: Throwable) {
            ExceptionMonitor.ensureNotReachHere(t)
        }
    }

    /**
     * The listener is dropped before directive 1001 is sent, so no later callback reaches it. The
     * engine handle and the init flag are left as they are.
     */
    fun destroyAiLab() {
        if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 22536)) {
            PatchProxy.accessDispatch(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 22536)
            return
        }
        try {
            cancelTimer()
            onVoiceTestResponseListenerRef = null
            if (!isEngineValid()) {
                return
            }
            speechEngine?.sendDirective(speechEngineHandler, 1001, "")
        } catch (t: Throwable) {
            ExceptionMonitor.ensureNotReachHere(t)
        }
    }

    /**
     * cancel stops future runs and purge removes cancelled tasks from the queue. Setting the field
     * to null is what a firing task checks to know it is stale.
     */
    @Synchronized
    private fun cancelTimer() {
        if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 22538)) {
            PatchProxy.accessDispatch(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 22538)
            return
        }
        if (timer != null) {
            timer?.cancel()
            timer?.purge()
            timer = null
        }
    }

    /**
     * Replaces any existing timer with a one-shot task that runs after delayTime millis.
     */
    @Synchronized
    private fun startTimer(delayTime: Long) {
        if (PatchProxy.isSupport(arrayOf(delayTime), this, changeQuickRedirect, false, 22541)) {
            PatchProxy.accessDispatch(arrayOf(delayTime), this, changeQuickRedirect, false, 22541)
            return
        }
        cancelTimer()
        val newTimer = Timer()
        timer = newTimer
        newTimer.schedule(object : TimerTask() {
            override fun run() {
                if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 22533)) {
                    PatchProxy.accessDispatch(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 22533)
                    return
                }
                // Checking identity under the delegate's lock makes a task from a replaced or
                // cancelled timer return without stopping the newer recording.
                synchronized(this@AiLabVoiceTestDelegate) {
                    if (timer !== newTimer) {
                        return
                    }
                    recordStop()
                }
            }
        }, delayTime)
    }


    /**
     * Set by init to the files directory plus /record, and empty until then.
     */
    private var outFilePath = ""
    /**
     * Rebuilt for each sentence result and used only in onSpeechMessage.
     */
    private val excludeWordsSet = HashSet<String>()
}
