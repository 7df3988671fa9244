/*
 * Wraps a speech-scoring CoreService engine as a process-wide singleton. init fills a config
 * object with credentials and file paths. prepare creates the engine asynchronously and stores it
 * in mEngine, and recordStart and recordStop drive a recording on that engine while forwarding
 * callbacks to listeners held only weakly. The remaining methods turn raw scoring JSON into one
 * shared JSON shape built by getTestResult, or pull an overall integer score out of it; the input
 * is either the Chivox form with result and params objects or the CAPT form with scores and
 * accuracy_details. Every method except isEngineValid and removeCreateProcessListener first passes
 * its arguments to PatchProxy and returns the proxy's result instead of running its body when the
 * proxy reports the call as supported.
 */
package com.renrazo.oralengine.voicetest

import android.content.Context
import android.os.Environment

import com.bytedance.article.common.monitor.stack.ExceptionMonitor
import com.chivox.core.CoreService
import com.chivox.core.CoreType
import com.chivox.core.Engine
import com.chivox.core.OnCreateProcessListener
import com.chivox.core.OnLaunchProcessListener
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import java.io.File
import java.lang.ref.WeakReference
import java.util.HashSet

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The private constructor leaves the companion's instance as the only object, so the engine and
 * the stored listeners are shared by every caller.
 */
class VoiceTestManager private constructor() {
    private val tag: String = "VoiceTestManager"

    /**
     * prepare uses this cached service, while recordStart and recordStop fetch
     * CoreService.getInstance() again at each call.
     */
    private val service = CoreService.getInstance()

    /**
     * Null until prepare's onCompletion callback stores the created engine; isEngineValid,
     * recordStart and recordStop all depend on it. It is public and mutable, so outside code can
     * also replace or clear it.
     */
    var mEngine: Engine? = null

    /**
     * Held weakly so this singleton does not keep a listener's owner alive; once the referent is
     * collected, callbacks are dropped without notice.
     */
    private var onCreateProcessListenerRef: WeakReference<OnCreateProcessListener>? = null
    private var onLaunchProcessListenerRef: WeakReference<OnLaunchProcessListener>? = null

    /**
     * Fixed to true, so prepare always builds the server-backed config.
     */
    private val isOnline: Boolean = true


    private var debugable = false

    companion object {
        /**
         * Created eagerly with the companion; JvmField exposes it to Java as a static field.
         */
        @JvmField
        val instance = VoiceTestManager()

        /**
         * Passed to every PatchProxy.proxy call, including those inside the anonymous listeners,
         * where this is the listener but changeQuickRedirect still resolves to this companion
         * field.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        fun getInstance(): VoiceTestManager {
            val proxy = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 22475)
            return if (proxy.isSupported) {
                proxy.result as VoiceTestManager
            } else {
                instance
            }
        }
    }

    /**
     * Passes the context and the file name aiengine.provision to a utility, fills the config
     * through initConfig, and only then records the debug flag.
     */
    fun init(
        context: Context,
        pkgn: String,
        isDebugable: Boolean
    ) {
        if (PatchProxy.proxy(
                arrayOf(context, pkgn, isDebugable),
                this,
                changeQuickRedirect,
                false,
                22496
            ).isSupported
        ) {
            return
        }
        com.chivox.cube.util.a_2.a(context, "aiengine.provision")

        initConfig(context, pkgn)
        this.debugable = isDebugable
    }

    /**
     * Builds the config from OLChivoxConfig credentials, not from init's arguments, plus two
     * paths: a log file under external storage and the provision file under a directory chosen
     * with a fallback.
     */
    private fun initConfig(
        context: Context,
        pkgN: String
    ) {
        if (PatchProxy.proxy(
                arrayOf(context, pkgN),
                this,
                changeQuickRedirect,
                false,
                22491
            ).isSupported
        ) {
            return
        }
        val config = com.chivox.a_2.a()

        config.i = OLChivoxConfig.appKey
        config.j = OLChivoxConfig.secretKey
        config.h = OLChivoxConfig.userId
        config.e = false


        // The log path is assembled by hand; with pkgN com.example it becomes the external storage
        // root followed by /Android/data/com.example/openlanguage_aiconfig.log.
        val sdcardPath = Environment.getExternalStorageDirectory()
        config.f =
                sdcardPath.absolutePath + "/Android/data/" + pkgN + "/" + "openlanguage_aiconfig.log"

        // Any throwable from the directory lookup is swallowed and leaves pathPermission null,
        // which the next check treats like a path that does not exist.
        var pathPermission: File? = null
        try {
            pathPermission = com.chivox.cube.util.a_2.a(context)
        } catch (t: Throwable) {
        }

        // Falls back to the app's private filesDir when the lookup failed, returned null or named
        // a missing path.
        if (pathPermission == null || !pathPermission.exists()) {
            pathPermission = context.filesDir
        }

        // Only set when a directory was found; otherwise the field keeps its previous value.
        if (pathPermission != null) {
            config.k = pathPermission.absolutePath + "/" + "aiengine.provision"
        }
    }

    /**
     * False while no engine exists; otherwise the engine's own isRunning decides. recordStop uses
     * this as its guard.
     */
    fun isEngineRunning(): Boolean {
        val proxy = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 22486)
        return if (proxy.isSupported) proxy.result as Boolean else mEngine?.isRunning ?: false
    }

    /**
     * Only checks that prepare's callback has stored an engine, not that it is running; prepare
     * and recordStart use it as their guard.
     */
    fun isEngineValid(): Boolean {
        return mEngine != null
    }


    /**
     * Creates the engine once. If mEngine is already set it returns before storing the listener,
     * so that caller's listener is neither kept nor called. Otherwise the engine arrives later
     * through the callback given to initCore.
     */
    fun prepare(context: Context, listener: OnCreateProcessListener? = null) {
        if (PatchProxy.proxy(
                arrayOf(context, listener),
                this,
                changeQuickRedirect,
                false,
                22482
            ).isSupported
        ) {
            return
        }

        if (isEngineValid()) {
            return
        }

        // A null listener keeps the previously stored reference, so an earlier caller may still
        // receive this run's callbacks.
        if (listener != null) {
            this.onCreateProcessListenerRef = WeakReference(listener)
        }

        // The online branch, the one taken while isOnline is true, points the config at
        // OLChivoxConfig.serverUrl; the other branch would request only the en_pred_score core
        // type.
        val config = if (isOnline) {
            val cubeConfig = com.chivox.cube.a.a_2(OLChivoxConfig.serverUrl, 20, 60, false).apply {
                this.a(20)
                this.b(60)
            }
            cubeConfig
        } else {
            val coreTypeParams: MutableList<com.chivox.cube.c> = java.util.ArrayList()
            coreTypeParams.add(com.chivox.cube.c(CoreType.en_pred_score))
            com.chivox.cube.a.a_2(coreTypeParams, false)
        }
        // initCore receives the application context, so whatever it keeps refers to the
        // application rather than the caller's activity.
        service.initCore(context.applicationContext, config, object : OnCreateProcessListener {
            override fun onCompletion(process: Int, engine: Engine) {
                if (PatchProxy.proxy(
                        arrayOf(process, engine),
                        this,
                        changeQuickRedirect,
                        false,
                        22477
                    ).isSupported
                ) {
                    return
                }

                // The engine is stored before the caller is told, so by the time the forwarded
                // onCompletion runs, isEngineValid is already true and recordStart will proceed.
                mEngine = engine
                onCreateProcessListenerRef?.get()?.onCompletion(process, engine)
            }

            override fun onError(process: Int, cubeError: com.chivox.cube.util.a.a_2.a_3) {
                if (PatchProxy.proxy(
                        arrayOf(process, cubeError),
                        this,
                        changeQuickRedirect,
                        false,
                        22476
                    ).isSupported
                ) {
                    return
                }

                // On error mEngine stays null, so a later prepare call starts again from scratch.
                onCreateProcessListenerRef?.get()?.onError(process, cubeError)
            }
        })
    }

    /**
     * Does nothing, and fires no callback, until prepare has produced an engine. Each service
     * callback is relayed to whichever listener is stored when it fires, so a later recordStart
     * redirects the callbacks of a recording already in progress.
     */
    fun recordStart(
        context: Context,
        coreLaunchParam: com.chivox.cube.a.b,
        listener: OnLaunchProcessListener
    ) {
        if (PatchProxy.proxy(
                arrayOf(context, coreLaunchParam, listener),
                this,
                changeQuickRedirect,
                false,
                22483
            ).isSupported
        ) {
            return
        }

        if (!isEngineValid()) {
            return
        }

        this.onLaunchProcessListenerRef = WeakReference(listener)
        CoreService.getInstance()
            .recordStart(context, mEngine, 180000, coreLaunchParam, object : OnLaunchProcessListener {
                override fun onAfterLaunch(
                    process: Int,
                    output: com.chivox.cube.output.d?,
                    audio: com.chivox.cube.output.e?
                ) {
                    if (PatchProxy.proxy(
                            arrayOf(process, output, audio),
                            this,
                            changeQuickRedirect,
                            false,
                            22479
                        ).isSupported
                    ) {
                        return
                    }

                    // Output and audio may be null and are passed on unchanged.
                    this@VoiceTestManager.onLaunchProcessListenerRef?.get()
                        ?.onAfterLaunch(process, output, audio)
                }

                override fun onBeforeLaunch(recordId: Long) {
                    if (PatchProxy.proxy(
                            arrayOf(recordId),
                            this,
                            changeQuickRedirect,
                            false,
                            22481
                        ).isSupported
                    ) {
                        return
                    }

                    onLaunchProcessListenerRef?.get()?.onBeforeLaunch(recordId)
                }

                override fun onError(process: Int, cubeError: com.chivox.cube.util.a.a_2.a_3?) {
                    if (PatchProxy.proxy(
                            arrayOf(process, cubeError),
                            this,
                            changeQuickRedirect,
                            false,
                            22478
                        ).isSupported
                    ) {
                        return
                    }

                    // The error object may be null here, unlike in prepare's callback.
                    onLaunchProcessListenerRef?.get()?.onError(process, cubeError)
                }

                override fun onRealTimeVolume(volume: Double) {
                    if (PatchProxy.proxy(
                            arrayOf(volume),
                            this,
                            changeQuickRedirect,
                            false,
                            22480
                        ).isSupported
                    ) {
                        return
                    }

                    onLaunchProcessListenerRef?.get()?.onRealTimeVolume(volume)
                }
            })
    }

    /**
     * Does nothing unless an engine exists and reports itself running. Any throwable from stopping
     * is logged under tag and reported to ExceptionMonitor instead of reaching the caller.
     */
    fun recordStop() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 22487).isSupported) {
            return
        }

        if (!isEngineRunning()) {
            return
        }

        try {
            CoreService.getInstance().recordStop(mEngine)
        } catch (t: Throwable) {
            com.ss.android.agilelogger.a_2.b(tag, t)
            ExceptionMonitor.ensureNotReachHere(t)
        }
    }


    /**
     * Clears both stored listeners, launch and create alike; later engine callbacks are then
     * dropped, while the engine itself is left as it is.
     */
    fun removeCreateProcessListener() {
        onLaunchProcessListenerRef = null
        onCreateProcessListenerRef = null
    }

    /**
     * Builds the shared result shape: overall keeps its name, while fluency, pron and integrity go
     * under p1, p2 and p3, the keys getOverAllFromResultJson reads back. Scores stay as the given
     * strings. A JSONException would only leave later keys out, since the partly filled object is
     * still returned.
     */
    fun getTestResult(
        overall: String,
        fluency: String,
        pron: String,
        integrity: String,
        content: JSONArray,
        audioUrl: String,
        totalTime: String
    ): String {
        val proxy = PatchProxy.proxy(
            arrayOf(overall, fluency, pron, integrity, content, audioUrl, totalTime),
            this,
            changeQuickRedirect,
            false,
            22485
        )
        if (proxy.isSupported) {
            return proxy.result as String
        }
        val info = JSONObject()
        try {
            info.put("overall", overall)
            info.put("p1", fluency)
            info.put("p2", pron)
            info.put("p3", integrity)
            info.put("content", content)
            info.put("totalTime", totalTime)
            info.put("audioUrl", audioUrl)
        } catch (ignored: JSONException) {
        }
        return info.toString()
    }

    /**
     * Averages fluency, pron and integrity with integer division, so 80, 75 and 71 give 226 / 3 =
     * 75. A missing result or params object, a decimal string such as 75.5, or any other failure
     * is reported and yields 0.
     */
    fun getOverallFromChivox(resultStr: String): Int {
        val proxy = PatchProxy.proxy(arrayOf(resultStr), this, changeQuickRedirect, false, 22489)
        if (proxy.isSupported) {
            return proxy.result as Int
        }

        try {
            val result = JSONObject(resultStr)
            val resultJson = result.getJSONObject("result")
            val fluency: String = getFluencyFromResultJson(result)
                val pron = resultJson?.optString("pron", "0") ?: "0"
                val integrity = resultJson?.optString("integrity", "0") ?: "0"
                return (fluency.toInt() + pron.toInt() + integrity.toInt()) / 3
        } catch (t: Throwable) {
            ExceptionMonitor.ensureNotReachHere(t)
            return 0
        }
    }

    /**
     * When scores exists, the method returns from inside the scope functions. For core type
     * en.word.score only accuracy counts; otherwise the truncated mean is used, so 90.0, 70.0 and
     * 80.0 give 80. The core type is read from addition on the top-level object, not from scores.
     * A missing score key reads as NaN, and NaN converted to Int is 0.
     */
    fun getOverallFromCapt(result: String): Int {
        val proxy = PatchProxy.proxy(arrayOf(result), this, changeQuickRedirect, false, 22493)
        if (proxy.isSupported) {
            return proxy.result as Int
        }

        try {
            val jsonObject = JSONObject(result).apply {
                optJSONObject("scores")?.let {
                    val accuracy = it.optDouble("accuracy")
                    val integrity = it.optDouble("integrity")
                    val fluency = it.optDouble("fluency")
                    val wordScore = optJSONObject("addition")?.optString("req.request.core_type") ?: ""
                    return if (wordScore == "en.word.score") {
                        accuracy.toInt()
                    } else {
                        ((accuracy + fluency + integrity) / 3).toInt()
                    }
                }
            }

        } catch (t: Throwable) {
            ExceptionMonitor.ensureNotReachHere(t)
        }
        return 0
    }

    /**
     * Prefers an explicit overall key; otherwise it averages p1, p2 and p3 with integer division,
     * so 90, 80 and 70 give 80. optInt also parses the numeric strings that getTestResult stores,
     * and missing or non-numeric values count as 0.
     */
    fun getOverAllFromResultJson(jsonObject: JSONObject): Int {
        val proxy =
            PatchProxy.proxy(arrayOf(jsonObject), this, changeQuickRedirect, false, 22488)
        return if (proxy.isSupported) {
            proxy.result as Int
        } else if (jsonObject.has("overall")) {
            jsonObject.optInt("overall")
        } else {
            (jsonObject.optInt("p1") + jsonObject.optInt("p2") + jsonObject.optInt("p3")) / 3
        }
    }

    /**
     * Throws JSONException when result, params or params.request is missing, because those use
     * getJSONObject. For en.sent.score requests the fluency is result.fluency.overall; otherwise
     * it is the plain result.fluency string. A missing value gives 0.
     */
    @Throws(JSONException::class)
    fun getFluencyFromResultJson(json: JSONObject): String {
        val proxy =
            PatchProxy.proxy(arrayOf(json), this, changeQuickRedirect, false, 22484)
        if (proxy.isSupported) {
            return proxy.result as String
        }

        var fluency = "0"
            val resultJson = json.getJSONObject("result")
            val paramsJson = json.getJSONObject("params")
            val requestJson = paramsJson?.getJSONObject("request")
            val coreType = requestJson?.optString("coreType")
            val isSentScoreResult =
                if (paramsJson != null && requestJson != null && coreType != null) coreType == "en.sent.score" else null
            if (isSentScoreResult == true) {
                if (resultJson != null) {
                    val fluencyJson = resultJson.optJSONObject("fluency")
                    if (fluencyJson != null) {
                        fluency = fluencyJson.optString("overall", "0") ?: "0"
                    }
                }
            } else {
                if (resultJson != null) {
                    fluency = resultJson.optString("fluency", "0") ?: "0"
                }
            }
        return fluency
    }

    // 将 CAPT 评测结果转换为统一的测评结果 JSON
    fun createTestResultFromCapt(
        result: String,
        captStartTime: Long?,
        excludeWords: HashSet<String>
    ): String {
        // Each accuracy_details entry becomes one word inside a single details element, and the
        // averaged scores go through getTestResult. Any failure, such as a missing array or an
        // entry that is not an object, is reported and returns an empty string.
        val proxy = PatchProxy.proxy(
            arrayOf(result, captStartTime, excludeWords),
            this,
            changeQuickRedirect,
            false,
            22492
        )
        if (proxy.isSupported) {
            return proxy.result as String
        }
        try {
            // The parsed object shadows the result parameter from here on.
            val result = JSONObject(result)
            val details = JSONArray()
            val detail = JSONObject()
            val words = JSONArray()
            val wordsArr = result.getJSONArray("accuracy_details")
            val length = wordsArr.length()
            for (i in 0..length - 1) {
                val word = wordsArr.get(i) as JSONObject

                // 处理内部json
                val tempWord = JSONObject()
                // Keys are renamed to beginindex, endindex, start, end and text, the same word
                // shape createDetailForSentScoreChivox produces; missing values become 0 or empty
                // text.
                tempWord.put("beginindex", word.optInt("start_index"))
                tempWord.put("endindex", word.optInt("end_index"))
                tempWord.put("start", word.optInt("start_time"))
                tempWord.put("end", word.optInt("end_time"))
                val wordPhone = JSONArray()
                val wordText = word.optString("ref_word")
                // 音素级别的数据，当文本在排除列表中时，不输出音素级别的数据
                val wordPhoneFromEngine = word.optJSONArray("phones")
                tempWord.put("text", wordText)
                // A word without a phones array still gets an empty phone array.
                if (!excludeWords.contains(wordText) && wordPhoneFromEngine != null) {
                    for (j in 0..wordPhoneFromEngine.length() - 1) {
                        val wordPhoneJson = wordPhoneFromEngine.optJSONObject(j)
                        val tempPhone = JSONObject()
                        tempPhone.put("char", wordPhoneJson.optString("ref_phone"))
                        // score 不高于 recognition_score 记为 80，否则记为 90
                        if (wordPhoneJson.optString("score").toFloat() <= wordPhoneJson.optString("recognition_score").toFloat()) {
                            tempPhone.put("score", "80")
                        } else {
                            tempPhone.put("score", "90")
                        }
                        wordPhone.put(tempPhone)
                    }
                }
                tempWord.put("phone", wordPhone)
                // score 为 0-1，换算为百分制，低于65分再扣10分，最低0分
                var wordScore = (word.optDouble("score") * 100).toInt()
                if (wordScore < 65) {
                    wordScore -= 10
                }
                tempWord.put("score", Math.max(wordScore, 0))
                words.put(tempWord)
            }

            detail.put("words", words)
            details.put(detail)

            // Without a scores object each value is 0.0; a key missing inside scores gives NaN,
            // which turns the overall into NaN, and toInt writes both as 0. With fluency 80.4,
            // accuracy 90.9 and integrity 70.0, overall is 80.43 and is written as 80.
            val scores = result.optJSONObject("scores")
            val fluency = scores?.optDouble("fluency") ?: 0.0
            val accuracy = scores?.optDouble("accuracy") ?: 0.0
            val integrity = scores?.optDouble("integrity") ?: 0.0
            val overall = (fluency + accuracy + integrity) / 3

            // A null start time gives a totalTime of 0.
            val costTime = captStartTime?.let { System.currentTimeMillis() - it } ?: 0L
            // Accuracy fills the pron slot, stored as p2. The audio URL comes from
            // addition.audio_url or is empty.
            return instance.getTestResult(
                    overall.toInt().toString(),
                    fluency.toInt().toString(),
                    accuracy.toInt().toString(),
                    integrity.toInt().toString(),
                    details,
                    audioUrl = result.optJSONObject("addition")?.optString("audio_url") ?: "",
                    totalTime = costTime.toString()
            )

        } catch (t: Throwable) {
            ExceptionMonitor.ensureNotReachHere(t)
            return ""
        }

    }


    // 将 Chivox 评测结果转换为统一的测评结果 JSON
    fun createTestResultFromChivox(result: String): String {
        val proxy = PatchProxy.proxy(arrayOf(result), this, changeQuickRedirect, false, 22494)
        if (proxy.isSupported) {
            return proxy.result as String
        }
        try {
            val result = JSONObject(result)
            // getJSONObject throws rather than returning null, so a missing result, params or
            // params.request reaches the catch and yields an empty string.
            val resultJson = result.getJSONObject("result") ?: return ""
            val paramsJson = result!!.getJSONObject("params")
            val requestJson = paramsJson?.getJSONObject("request")
            val coreType = requestJson?.optString("coreType")
            val isSentScoreResult =
                if (paramsJson != null && requestJson != null && coreType != null) coreType == "en.sent.score" else null

            val detailArray = resultJson.optJSONArray("details")
            var pron = "0"
            var integrity = "0"
            var fluency = "0"
            var content: JSONArray
            // For en.sent.score the details are reshaped into one element by
            // createDetailForSentScoreChivox, and fluency comes from result.fluency.overall. For
            // other core types the details array passes through as it is, and fluency is the plain
            // string.
            if (isSentScoreResult == true) {
                content = createDetailForSentScoreChivox(detailArray)
                val fluencyJson = resultJson.optJSONObject("fluency")
                if (fluencyJson != null) {
                    fluency = fluencyJson.optString("overall", "0") ?: "0"
                }
            } else {
                content = detailArray
                fluency = resultJson.optString("fluency", "0") ?: "0"
            }
            pron = resultJson.optString("pron", "0") ?: "0"
            integrity = resultJson.optString("integrity", "0") ?: "0"
            // Uses the same integer mean as getOverallFromChivox, so 88, 76 and 90 give 254 / 3 =
            // 84. A decimal string such as 88.5 throws, and the method returns an empty string.
            val overAll = (fluency.toInt() + pron.toInt() + integrity.toInt()) / 3
            // audioUrl is read from the top-level object and totalTime from result.wavetime, both
            // as strings that are empty when absent.
            return getTestResult(
                    if (debugable) overAll.toString() else overAll.toString(),
                    fluency,
                    pron,
                    integrity,
                    content,
                    result.optString("audioUrl"),
                    resultJson.optString("wavetime")
            )

        } catch (t: Throwable) {
            ExceptionMonitor.ensureNotReachHere(t)
            return ""
        }
    }


    /**
     * Copies each entry into the shared word shape, renaming char to text and keeping phone as
     * given, then wraps all words in a single element under words to match
     * createTestResultFromCapt's layout. Any failure, such as an entry that is not an object, is
     * reported and yields an empty array, which then becomes the content.
     */
    private fun createDetailForSentScoreChivox(detailArray: JSONArray): JSONArray {
        val proxy = PatchProxy.proxy(
            arrayOf(detailArray),
            this,
            changeQuickRedirect,
            false,
            22490
        )
        if (proxy.isSupported) {
            return proxy.result as JSONArray
        }

        try {
            val details = JSONArray()
            val detail = JSONObject()
            val words = JSONArray()
            val length = detailArray.length()
            for (i in 0..length - 1) {
                val wordTimeJson = detailArray.get(i) as JSONObject

                // 处理内部json
                val wordJson = JSONObject()
                wordJson.put("beginindex", wordTimeJson.optInt("beginindex"))
                wordJson.put("endindex", wordTimeJson.optInt("endindex"))
                wordJson.put("start", wordTimeJson.optInt("start"))
                wordJson.put("end", wordTimeJson.optInt("end"))
                wordJson.put("text", wordTimeJson.optString("char"))
                wordJson.put("score", wordTimeJson.optInt("score"))
                wordJson.put("phone", wordTimeJson.optJSONArray("phone"))
                words.put(wordJson)
            }

            detail.put("words", words)
            details.put(detail)
            return details

        } catch (t: Throwable) {
            ExceptionMonitor.ensureNotReachHere(t)
            return JSONArray()
        }

    }

}
