/*
 * Receives speech-engine messages, caches the three intermediate result payloads as they arrive,
 * and on the session-end message merges them into one VoiceTestResponse for the listener.
 * customEngineInit sets connection and recording options once and records whether init returned 0.
 * startSpeechEngine sets per-request options, registers this object as listener, then sends a stop
 * directive followed by a start directive, reporting an error and stopping at the first non-zero
 * return. onFinalResult clears the cached payloads only after a successful delivery, so the error
 * paths leave them in place.
 */
package com.bytedance.eai.oralengine.voicetest2

import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.oralengine.utils.AiLabEventTrackUtils
import com.bytedance.speech.speechengine.SpeechEngine

class EvaluationVoiceEngine : AbstractVoiceEngine(), SpeechEngine.a_2 {

    /**
     * Raw payloads kept until the session-end message; a null payload becomes an empty string when
     * the response is built.
     */
    private var captResult: ByteArray? = null
    private var asrResult: ByteArray? = null
    private var oeeOverAllResult: ByteArray? = null

    // Message types delivered by the speech engine
    override fun onSpeechMessageEngine(type: Int, data: ByteArray?, len: Int) {
        // Other message types are ignored; each intermediate type simply overwrites its cache, so
        // the latest message of that type wins.
        when (type) {
            1001 -> {
                onEngineStart(type, data, len)
            }
            1002 -> {
                onEngineStop(type, data, len)
            }
            1003 -> {
                Logger2.debug(TAG, "ENGINE_ERROR: ${String(data ?: byteArrayOf())}")
                onEngineError(type, data, len)
            }
            1360 -> {
                Logger2.debug(TAG, "SESSION_END_RESULT: ${String(data ?: byteArrayOf())}")
                onFinalResult(type, data, len)
            }

            1350 -> {
                Logger2.debug(TAG, "ASR_RESULT: ${String(data ?: byteArrayOf())}")
                asrResult = data
            }
            1351 -> {
                Logger2.debug(TAG, "CAPT_RESULT: ${String(data ?: byteArrayOf())}")
                captResult = data
            }
            1352 -> {
                Logger2.debug(TAG, "OEE_CAPT_OVER_ALL_RESULT: ${String(data ?: byteArrayOf())}")
                oeeOverAllResult = data
            }
        }


    }

    override fun customEngineInit(config: VoiceTestConfig) {
        val labConfig = config.labConfig
        // An empty regionUrl falls back to the fixed address.
        val captAddress = if (labConfig.regionUrl.isNotEmpty()) labConfig.regionUrl else "wss://speech-service.example"

        speechEngine?.apply {
            setOptionString(speechEngineHandler, "capt_address", captAddress)
            setOptionString(speechEngineHandler, "capt_uri", "/oee/v1/eval/mp_eai/english")
            setOptionInt(speechEngineHandler, "capt_pause_talking_timeout", 60 * 1000)
            // The recording path is set only here, so every session writes to the same
            // outFilePath, which is also passed to AiLabConvert.
            setOptionString(speechEngineHandler, "capt_rec_path", outFilePath)
            setOptionInt(speechEngineHandler, "channel", 1)
            setOptionInt(speechEngineHandler, "capt_link_type", 2)
            setOptionString(speechEngineHandler, "engine_name", "capt")

            val initStatus = initEngine(speechEngineHandler)
            // Only a status of 0 counts as initialised; both outcomes are logged at error level.
            engineHasInit = initStatus == 0
            if (engineHasInit) {
                Logger2.error(TAG, "CAPT engine init success!")
            } else {
                Logger2.error(TAG, "CAPT Fail to init engine!")
                Logger2.error(TAG, initStatus.toString())
            }
        }

    }

    override fun startSpeechEngine(request: VoiceTestRequest) {
        // Taken before the options are set, so totalTime in onFinalResult includes setup as well
        // as the session.
        startTime = System.currentTimeMillis()
        speechEngine?.apply {
            val refText = request.refText
            setOptionString(speechEngineHandler, "capt_cluster", request.cluster)
            setOptionString(speechEngineHandler, "capt_oee_exercise",  refText)
            setOptionInt(speechEngineHandler, "capt_oee_silence_threshold_ms", request.silenceThreshold)
            setOptionBoolean(speechEngineHandler, "capt_oee_disable_grammar_correction", false)
            Logger2.debug(TAG, "Exercise ID: "+ request.exerciseId)
            setOptionString(speechEngineHandler, "capt_oee_question_id", request.exerciseId)
            setOptionString(speechEngineHandler, "capt_oee_user_level", "A1");
            setOptionString(speechEngineHandler, "recorder_data_source_type", "Recorder");
            // Registered before the directives are sent so that messages from this session reach
            // onSpeechMessageEngine.
            setListener(this@EvaluationVoiceEngine)

            // sync stop before starting the engine
            val directiveId = 2001
            // On a non-zero return the start directive is never sent and startTime stays set.
            var ret = sendDirective(speechEngineHandler, directiveId, "");
            if (ret != 0) {
                onVoiceTestResponseListenerRef?.get()?.onError(
                    VoiceTestResponseError(ret, "ailab sync stop error", "ai_lab")
                )
                return
            }

            ret = sendDirective(speechEngineHandler, 1000, "");
            if (ret != 0) {
                onVoiceTestResponseListenerRef?.get()?.onError(
                    VoiceTestResponseError(ret, "ailab start error", "ai_lab")
                )
                return
            }
        }
    }

    private fun onFinalResult(type: Int, data: ByteArray?, len: Int) {
        // Without a current request an error with code -1 is reported and the cached payloads are
        // kept.
        val request = this.currentRequest ?: run {
            onVoiceTestResponseListenerRef?.get()?.onError(
                VoiceTestResponseError(-1, "request error", "ai_lab")
            )
            return
        }
        val asrResultStr = String(asrResult ?: byteArrayOf())
        val captResultStr = String(captResult ?: byteArrayOf())
        val oeeOverAllResultStr = String(oeeOverAllResult ?: byteArrayOf())
        val sessoionEndResult = String(data ?: byteArrayOf())
        // For example, startTime 1000 and a clock of 4500 give 3500; startTime is then reset to 0.
        val totalTime = System.currentTimeMillis() - startTime
        startTime = 0
        val response = buildVoiceTestResponse(request, asrResultStr, captResultStr, oeeOverAllResultStr, sessoionEndResult, totalTime)
        Logger2.info(TAG, response.addition.termination.toString())
        // The termination flag is tracked as 1 when true and 0 otherwise.
        AiLabEventTrackUtils.sendEventAiLabRecorderAutoStop(if (response.addition.termination) 1 else 0)
        onVoiceTestResponseListenerRef?.get()?.onSuccess(response)
        // Cleared after onSuccess so the next session starts with empty caches.
        resetResult()
    }

    private fun resetResult() {
        captResult = null
        asrResult = null
        oeeOverAllResult = null
    }

    private fun buildVoiceTestResponse(
        request: VoiceTestRequest,
        asrResult: String,
        captResult: String,
        oeeOverAllResult: String,
        sessoionEndResult: String,
        totalTime: Long
    ): VoiceTestResponse {
        val excludeWords = filterExcludeWords(request.refText)
        return AiLabConvert.convertEvaluationResult(
            asrResult,
            captResult,
            oeeOverAllResult,
            sessoionEndResult,
            outFilePath,
            request,
            totalTime,
            excludeWords)
    }

    private fun filterExcludeWords(refText: String = ""): HashSet<String> {
        val keywords = HashSet<String>()
        if (refText.isNotEmpty()) {
            val splitWords = refText.split(" ")
            for (tempWorld in splitWords) {
                if (tempWorld.contains("#")) {
                    keywords.add(tempWorld)
                }
            }
        }
        return keywords
    }

    companion object {
        private const val TAG = "EvaluationVoiceEngine"
    }
}
