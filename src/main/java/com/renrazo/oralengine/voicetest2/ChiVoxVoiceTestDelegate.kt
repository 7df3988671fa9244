/*
 * Connects a shared voice-test interface to the ChiVox CoreService engine. init stores an
 * application context and config, and recordStart saves the request and listener; when no engine
 * exists yet, it has prepare create one asynchronously. Engine creation reports through a wrapper
 * that stores the engine and then calls onCreateProcessListener, which calls recordStart again
 * with the saved request so recording begins once the engine exists. Recording results arrive in
 * onAfterLaunch, which picks a ChivoxConverter method by request.coreType and sends the response
 * or an error to a weakly held listener. All state lives in one shared instance, so each accepted
 * request replaces the previous one.
 */
package com.renrazo.oralengine.voicetest2

import android.content.Context
import android.os.Environment

import com.bytedance.article.common.monitor.stack.ExceptionMonitor
import com.chivox.core.CoreService
import com.chivox.core.CoreType
import com.chivox.core.Engine
import com.chivox.core.OnCreateProcessListener
import com.chivox.core.OnLaunchProcessListener
import com.chivox.cube.a.b
import com.chivox.cube.output.d
import com.chivox.cube.output.e
import com.chivox.cube.pattern.Rank
import com.chivox.cube.pattern.j
import com.chivox.cube.pattern.l
import com.chivox.cube.pattern.t
import com.chivox.cube.pattern.u
import com.chivox.cube.util.a.a_2
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.oralengine.voicetest.EnScoreMap
import com.renrazo.oralengine.voicetest.OLChivoxConfig

import java.io.File
import java.lang.ref.WeakReference

import org.json.JSONObject

/**
 * Implements OnLaunchProcessListener itself, so recordStart can pass this as the launch callback.
 * The private constructor leaves the companion's instance as the only object.
 */
class ChiVoxVoiceTestDelegate private constructor() : OnLaunchProcessListener, VoiceTestDelegate {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val instance = ChiVoxVoiceTestDelegate()


        fun getInstance(): ChiVoxVoiceTestDelegate {
            // When PatchProxy reports the call as supported, its result is returned in place of
            // the body. Most methods below open with the same guard under their own number.
            val patchProxy = PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 22547)
            return if (patchProxy.isSupported) {
                patchProxy.result as ChiVoxVoiceTestDelegate
            } else
                instance
        }
    }

    private val tag = "ChiVoxVoiceTestDelegate"
    private val service: CoreService = CoreService.getInstance()
    /**
     * Holds the application context from init. It stays null until init runs, which makes
     * initConfig return early.
     */
    private var context: Context? = null
    /**
     * Set only in prepare's creation callback. isEngineValid treats any non-null value as ready.
     */
    var engine: Engine? = null
    private var chivoxConfig: ChivoxConfig? = null
    /**
     * Holds the last accepted request. The creation callback reads it to restart recording, and
     * onAfterLaunch reads it to choose a converter.
     */
    var request: VoiceTestRequest? = null
    private var debugMode = false


    /**
     * Held weakly so the delegate does not keep the caller alive. If the listener has been
     * collected, every ?.get() call here yields null and the result or error is not delivered.
     */
    var onVoiceTestResponseListenerRef: WeakReference<OnVoiceTestResponseListener>? = null

    /**
     * Receives the outcome of engine creation, forwarded from the wrapper passed to initCore in
     * prepare.
     */
    val onCreateProcessListener: OnCreateProcessListener = object : OnCreateProcessListener {
        override fun onCompletion(code: Int, engine: Engine?) {
            val patchProxy = PatchProxy.proxy(arrayOf(code, engine), this, changeQuickRedirect, false, 22549)
            if (patchProxy.isSupported) {
                return
            } else {
                // The engine has already been stored at this point, so this second recordStart
                // finds isEngineValid true and launches recording instead of calling prepare
                // again.
                request?.let {
                    recordStart(it, onVoiceTestResponseListenerRef?.get())
                } ?: run {
                    // With no saved request there is nothing to record, so the failure is reported
                    // with code -1.
                    onVoiceTestResponseListenerRef?.get()?.onError(VoiceTestResponseError(-1, "chivox init error", "chisheng"))
                }
            }

        }

        override fun onError(code: Int, errorMsg: a_2.a_3?) {
            val patchProxy = PatchProxy.proxy(arrayOf(code, errorMsg), this, changeQuickRedirect, false, 22548)
            if (patchProxy.isSupported) {
                return
            } else {
                // A string template turns a null errorMsg into the text "null", giving "chivox
                // init error：null".
                onVoiceTestResponseListenerRef?.get()?.onError(VoiceTestResponseError(code, "chivox init error：${errorMsg?.b}", "chisheng"))

            }
        }
    }

    override fun init(config: VoiceTestConfig) {
        val patchProxy = PatchProxy.proxy(arrayOf(config), this, changeQuickRedirect, false, 22552)
        if (patchProxy.isSupported) {
            return
        } else {
            // Keeps the application context rather than the caller's context, so a short-lived
            // context such as an Activity is not retained by the singleton.
            context = config.context.applicationContext
            com.chivox.cube.util.a_2.a(context, "aiengine.provision")
            chivoxConfig = config.chivoxConfig
            // Must run after context and chivoxConfig are assigned, because initConfig reads both.
            initConfig()
            debugMode = config.isDebugMode
        }
    }

    /**
     * 初始化配置
     */
    private fun initConfig() {
        val patchProxy = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 22556)
        if (patchProxy.isSupported) {
            return
        } else {

            // Each value below falls back to OLChivoxConfig when chivoxConfig or its field is
            // null.
            val config = com.chivox.a_2.a()
            val appContext = context
            if (appContext == null) {
                return
            }

            config.i = chivoxConfig?.appKey ?: OLChivoxConfig.appKey
            config.j = chivoxConfig?.secretKey ?: OLChivoxConfig.secretKey
            config.h = chivoxConfig?.userId ?: OLChivoxConfig.userId
            config.e = false
            val pkgN = chivoxConfig?.pkgN ?: "openlanguage"
            val externalStorageDirectory = Environment.getExternalStorageDirectory()
            // With a null pkgN and a storage root of /sdcard, this gives
            // /sdcard/Android/data/openlanguage/openlanguage_aiconfig.log.
            config.f = externalStorageDirectory.absolutePath + "/Android/data/" + pkgN + "/openlanguage_aiconfig.log"

            var file: File? = null
            try {
                file = com.chivox.cube.util.a_2.a(appContext)
            } catch (e: Throwable) {
                // falls back to the app's files dir below
            }
            // Falls back to filesDir when the lookup throws, returns null or returns a path that
            // does not exist.
            if (file == null || !file.exists()) {
                file = appContext.filesDir
            }
            if (file != null) {
                config.k = file.absolutePath + "/aiengine.provision"
            }


        }

    }

    /**
     * True only when an engine exists and reports that it is running; recordStop relies on this.
     */
    private val isEngineRunning: Boolean
        get() {
            val patchProxy = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 22558)
            return if (patchProxy.isSupported) {
                patchProxy.result as Boolean
            } else
                engine != null && engine!!.isRunning

        }

    /**
     * Checks only for presence, not whether the engine is running.
     */
    override fun isEngineValid(): Boolean {
        return engine != null
    }

    private fun prepare() {
        val patchProxy = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 22557)
        if (patchProxy.isSupported) {
            return
        } else if (isEngineValid()) {
        } else {
            val serverUrl = chivoxConfig?.serverUrl ?: OLChivoxConfig.serverUrl
            val coreConfig = com.chivox.cube.a.a_2(serverUrl, 20, 60, false)
            coreConfig.a(20)
            coreConfig.b(60)
            // initCore reports asynchronously; the wrapper below stores the engine before
            // forwarding to onCreateProcessListener.
            service.initCore(context, coreConfig, object : OnCreateProcessListener {
                override fun onCompletion(code: Int, engine: Engine) {
                    val patchProxy = PatchProxy.proxy(arrayOf(code, engine), this, changeQuickRedirect, false, 22551)
                    if (patchProxy.isSupported) {
                        return
                    } else {
                        // Must precede the forward, since that call re-enters recordStart, which
                        // checks engine.
                        this@ChiVoxVoiceTestDelegate.engine = engine
                        onCreateProcessListener.onCompletion(code, engine)
                    }

                }

                override fun onError(code: Int, errorMsg: a_2.a_3) {
                    val patchProxy = PatchProxy.proxy(arrayOf(code, errorMsg), this, changeQuickRedirect, false, 22550)
                    if (patchProxy.isSupported) {
                        return
                    } else
                        onCreateProcessListener.onError(code, errorMsg)
                }
            }
            )
        }

    }

    override fun onAfterLaunch(code: Int, outputResult: d?, audioOutput: e?) {
        val patchProxy = PatchProxy.proxy(arrayOf(code, outputResult, audioOutput), this, changeQuickRedirect, false, 22554)
        if (patchProxy.isSupported) {
            return
        } else {
            val request = request
            // A result with no saved request cannot be converted, so an error is sent with the
            // launch code.
            if (request == null) {
                onVoiceTestResponseListenerRef?.get()?.onError(VoiceTestResponseError(code, "request error", "chisheng"))
                return
            }
            val audioFile = audioOutput?.a()

            // A result counts as success only when an audio file with a non-empty path came back;
            // anything else takes the error path.
            if (audioFile != null && audioFile.absolutePath.isNotEmpty()) {
                val resultJson = outputResult?.a
                val resp: VoiceTestResponse?
                when (request.coreType) {
                    0 -> {
                        resp = ChivoxConverter.convertSentence(resultJson, audioOutput?.a()?.absolutePath, request)

                    }
                    1 -> {
                        resp = ChivoxConverter.convertWordPron(resultJson, audioOutput?.a()?.absolutePath, request)

                    }
                    2 -> {
                        resp = ChivoxConverter.convertPhonetic(resultJson, audioOutput?.a()?.absolutePath, request)
                    }
                    3 -> {
                        resp = ChivoxConverter.convertWordNormal(resultJson, audioOutput?.a()?.absolutePath, request)
                    }
                    else -> {
                        // An unknown coreType still reaches onSuccess, but with an empty response.
                        resp = VoiceTestResponse()
                    }
                }
                onVoiceTestResponseListenerRef?.get()?.onSuccess(resp)

            } else {
                // For {"error":"timeout"} the message is "timeout". JSON without that key gives
                // "". A null result becomes "", which JSONObject rejects, so the message is
                // "error".
                val errorMsg = outputResult?.a ?: ""
                val errorInfo = try {
                    JSONObject(errorMsg).optString("error")
                } catch (e: Throwable) {
                    "error"
                }
                val error = VoiceTestResponseError(code, errorInfo, "chisheng")
                onVoiceTestResponseListenerRef?.get()?.onError(error)
            }

        }

    }

    override fun onError(code: Int, errorMsg: a_2.a_3?) {
        val patchProxy = PatchProxy.proxy(arrayOf(code, errorMsg), this, changeQuickRedirect, false, 22553)
        if (patchProxy.isSupported) {
            return
        } else {

            // Uses field c of errorMsg, or "" when errorMsg is null.
            val error = VoiceTestResponseError(code, errorMsg?.c ?: "", "chisheng")
            onVoiceTestResponseListenerRef?.get()?.onError(error)
        }

    }

    override fun onRealTimeVolume(volume: Double) {

    }

    override fun onBeforeLaunch(timestamp: Long) {

    }

    override fun recordStart(request: VoiceTestRequest, listener: OnVoiceTestResponseListener?) {
        val patchProxy = PatchProxy.proxy(arrayOf(request, listener), this, changeQuickRedirect, false, 22555)
        if (patchProxy.isSupported) {
            return
        } else if (request.engineType != 2) {

        } else {
            // A null listener keeps the previously stored reference.
            listener?.let {
                onVoiceTestResponseListenerRef = WeakReference(it)
            }
            this.request = request
            // Without an engine, recording starts later from the creation callback, using the
            // request saved just above.
            if (!isEngineValid()) {
                prepare()
            } else {
                // Passing this routes results to onAfterLaunch and failures to onError.
                CoreService.getInstance().recordStart(context, engine, request.recordDuration, generateCoreLaunchParam(request), this)
            }

        }

    }

    /**
     * Returns null for a coreType outside 0 to 3, and that null is handed to recordStart as it is.
     */
    private fun generateCoreLaunchParam(request: VoiceTestRequest): b? {
        val patchProxy = PatchProxy.proxy(arrayOf(request), this, changeQuickRedirect, false, 22560)
        if (patchProxy.isSupported) {
            return patchProxy.result as b?
        } else {
            var param: b? = null
            when (request.coreType) {
                0 -> {
                    // JSONObject.quote escapes refText, so a text such as He said "hi" becomes "He
                    // said \"hi\"" and the JSON stays valid.
                    param = b("{" +
                            "\"soundIntensityEnable\": 0," +
                            "\"coreProvideType\": \"cloud\"," +
                            " \"app\": {" +
                            "\"userId\": \"testUserId\"" +
                            "}, \"audio\": {" +
                            "\"audioType\": \"wav\"," +
                            " \"channel\": 1," +
                            " \"sampleBytes\": 2," +
                            " \"sampleRate\": 16000" +
                            " }, \"request\": {" +
                            "\"coreType\": \"en.sent.score\"," +
                            " \"refText\":" + JSONObject.quote(request.refText) + "," +
                            " \"rank\": 100," +
                            "\"attachAudioUrl\":1," +
                            "\"details\":{\"connti\":1}" +
                            "}" +
                            "}")
                }
                1 -> {
                    param = b(true, CoreType.en_word_pron, request.refText, false)
                    param.b()?.g = Rank.rank100
                    param.b()?.j = true
                }
                2 -> {
                    // The key derived from refText is wrapped twice, once alone and once with
                    // "sil". The nested result, rather than refText, becomes the text for this
                    // request.
                    val keyFromChibox = EnScoreMap().getKeyFromChibox(request.refText)
                    val keyPattern = j(keyFromChibox)
                    val keyWithSilencePattern = j(keyFromChibox, "sil")
                    val wordPattern = u(keyFromChibox, keyPattern, keyWithSilencePattern)
                    val patternGroup = t(wordPattern)
                    val rawText = l(patternGroup)
                    param = b(true, CoreType.en_word_score, rawText, false)
                    param.a(1)
                    param.b()?.g = Rank.rank100
                    param.b()?.j = true
                }
                3 -> {
                    // Same as coreType 1 except for the core type and the extra a(true) call.
                    param = b(true, CoreType.en_word_score, request.refText, false)
                    param.b()?.g = Rank.rank100
                    param.b()?.j = true
                    param.a(true)
                }
            }
            return param
        }

    }

    override fun recordStop() {
        val patchProxy = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 22559)
        if (patchProxy.isSupported) {
            return
        } else if (!isEngineRunning) {

        } else {
            // Failures are logged and sent to ExceptionMonitor instead of being thrown to the
            // caller.
            try {
                CoreService.getInstance().recordStop(engine)
            } catch (e: Throwable) {
                com.ss.android.agilelogger.a_2.b(tag, e)
                ExceptionMonitor.ensureNotReachHere(e)
            }

        }
    }

}
