/*
 * Runs the speech SDK in its "capt" pronunciation-scoring mode. customEngineInit picks a server
 * address from the lab config, sets recording and channel options and initializes the handler.
 * startSpeechEngine then sets the per-request cluster, core type and reference text, registers
 * this object as the listener, and sends a sync stop followed by a start. The final 1204 message
 * returns through onSpeechMessageEngine to onFinalResult, where buildVoiceTestResponse picks an
 * AiLabConvert routine by the request's coreType. The same coreType therefore decides both what is
 * sent and how the reply is parsed.
 */
package com.bytedance.eai.oralengine.voicetest2

import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.oralengine.utils.AiLabEventTrackUtils
import com.bytedance.eai.oralengine.voicetest.EnScoreMap
import com.bytedance.speech.speechengine.SpeechEngine

class CaptVoiceEngine : AbstractVoiceEngine(), SpeechEngine.a_2 {
    override fun onSpeechMessageEngine(type: Int, data: ByteArray?, len: Int) {
        // Messages 1001, 1002 and 1003 go to the base class's start, stop and error handlers, and
        // 1204 goes to onFinalResult. Types 1300 and 1400 to 1402 are passed to onError with a
        // label, and any other type falls through unhandled.
        when (type) {
            1300 -> {
                onError(type, "Nlu result.")
            }
            1204 -> {
                onFinalResult(type, data, len)
            }
            1400 -> {
                Logger2.info(TAG, "Message type: $type data len: $len")
                onError(type, "TTS audio data.")
            }
            1401 -> {
                onError(type, "TTS start playing.")
            }
            1402 -> {
                onError(type, "TTS finish playing.")
            }
            1003 -> {
                onEngineError(type, data, len)
            }
            1001 -> {
                onEngineStart(type, data, len)
            }
            1002 -> {
                onEngineStop(type, data, len)
            }
        }
    }

    override fun customEngineInit(config: VoiceTestConfig) {
        val captAddress =
            when {
                config.labConfig.regionUrl.isNotEmpty() -> config.labConfig.regionUrl
                config.labConfig.oralRegion == 1 -> "wss://speech-maliva.example"
                config.labConfig.oralRegion == 2 -> "wss://speech-alisg.example"
                else -> "wss://speech.example"
            }
        speechEngine?.setOptionString(
            speechEngineHandler,
            "capt_address",
            captAddress
        )
        speechEngine?.setOptionString(
            speechEngineHandler,
            "capt_uri",
            "/api/v1/mdd/ws"
        )
        speechEngine?.setOptionString(
            speechEngineHandler,
            "capt_rec_path",
            outFilePath
        )
        speechEngine?.setOptionInt(
            speechEngineHandler,
            "channel",
            1
        )
        speechEngine?.setOptionString(
            speechEngineHandler,
            "engine_name",
            "capt"
        )

        val initResult = speechEngine?.initEngine(speechEngineHandler)
        // A null result, which comes from a missing speechEngine, also counts as a failed init.
        engineHasInit = (initResult == 0)
        if (!engineHasInit) {
            Logger2.error(TAG, "CAPT Fail to init engine!")
            Logger2.error(TAG, initResult?.toString() ?: "initResult is null")
        } else
            Logger2.error(TAG, "CAPT engine init success!")
    }

    override fun startSpeechEngine(request: VoiceTestRequest) {
        startTime = System.currentTimeMillis()
        speechEngine?.apply {
            // These options are written on every start, so each request can change the cluster,
            // core type and reference text on the same handler.
            setOptionString(speechEngineHandler, "capt_cluster", request.cluster)
            when (request.coreType) {
                0 -> {
                    setOptionString(
                        speechEngineHandler,
                        "capt_core_type",
                        "en.sent.score"
                    )
                }
                1 -> {
                    setOptionString(
                        speechEngineHandler,
                        "capt_core_type",
                        "en.word.pron"
                    )
                }
                2 -> {
                    // This compares the engine's own cluster property, not the request.cluster
                    // that was set just above.
                    if (cluster == "ez_pronun")
                        setOptionString(
                            speechEngineHandler,
                            "capt_core_type",
                            "en.word.pron"
                        )
                    else
                        setOptionString(
                            speechEngineHandler,
                            "capt_core_type",
                            "en.word.score"
                        )
                    setOptionString(
                        speechEngineHandler,
                        "capt_ref_text",
                        EnScoreMap().getKeyFromAiLab(request.refText)
                    )
                }
                3 -> {
                    setOptionString(
                        speechEngineHandler,
                        "capt_core_type",
                        "en.word.score"
                    )

                }
                4 -> {
                    setOptionString(
                        speechEngineHandler,
                        "capt_core_type",
                        "cn.sent.raw"
                    )
                    // Only core type 4 also sets capt_difficulty. A coreType outside 0 to 4 sets
                    // no core type at all but still receives the raw reference text below.
                    setOptionInt(speechEngineHandler, "capt_difficulty", 3)
                }
            }
            // core type 2 has already set its mapped reference text
            if (request.coreType != 2)
                setOptionString(
                    speechEngineHandler,
                    "capt_ref_text",
                    request.refText
                )

            setOptionString(
                speechEngineHandler,
                "recorder_data_source_type",
                "Recorder"
            )

            // listen sdk callback to handler self
            setListener(this@CaptVoiceEngine)

            // 2001: sync stop, 1000: start
            val ret = sendDirective(speechEngineHandler, 2001, "");
            // Returning here means no start directive is sent after a failed sync stop.
            if (ret != 0) {
                // Error handle
                onVoiceTestResponseListenerRef?.get()?.onError(
                    VoiceTestResponseError(
                        ret,
                        "ailab sync stop error",
                        "ai_lab"
                    )
                )
                return
            }
            val ret2 = sendDirective(speechEngineHandler, 1000, "")
            if (ret2 != 0) {
                // Error handle
                onVoiceTestResponseListenerRef?.get()?.onError(
                    VoiceTestResponseError(
                        ret2,
                        "ailab start error",
                        "ai_lab"
                    )
                )
            }
        }
    }

    private fun onFinalResult(type: Int, data: ByteArray?, len: Int) {
        // The property is read once into a local, so the null check also covers its later use in
        // buildVoiceTestResponse.
        val request = currentRequest
        if (request == null) {
            onVoiceTestResponseListenerRef?.get()?.onError(
                VoiceTestResponseError(
                    -1,
                    "request error",
                    "ai_lab"
                )
            )
            return
        }
        val stdHtml = String(data ?: byteArrayOf())
        // This is measured from the startTime stamped in startSpeechEngine, which is then reset to
        // 0.
        val totalCostTime = System.currentTimeMillis() - startTime
        startTime = 0
        val response = buildVoiceTestResponse(request, stdHtml, totalCostTime)
        Logger2.info("CaptVoiceEngine", response.addition.termination.toString())
        AiLabEventTrackUtils.sendEventAiLabRecorderAutoStop(if(response.addition.termination)1 else 0)
        onVoiceTestResponseListenerRef?.get()?.onSuccess(response)
    }

    private fun buildVoiceTestResponse(
        request: VoiceTestRequest,
        stdData: String,
        totalTime: Long
    ): VoiceTestResponse {
        // The branches mirror the core types chosen in startSpeechEngine: 1 and 3 share the
        // word-pronunciation converter, 0 and 4 use the sentence converter, and 2 uses the
        // phonetic one.
        return when (request.coreType) {
            0 -> {
                // Only sentence scoring with core type 0 derives excluded words from the reference
                // text.
                val excludeWords = filterExcludeWords(request.refText)
                AiLabConvert.convertSentence(
                    stdData, outFilePath, request,
                    totalTime, excludeWords, request.cluster
                )
            }
            3 -> {
                AiLabConvert.convertWordPron(
                    stdData, outFilePath, request,
                    totalTime, request.cluster
                )
            }
            1 -> {
                AiLabConvert.convertWordPron(
                    stdData, outFilePath, request,
                    totalTime, request.cluster
                )
            }
            2 -> {
                AiLabConvert.convertPhonetic(stdData, outFilePath, request, totalTime)
            }
            // Core type 4 passes an empty set, so no words are excluded.
            4 -> {
                AiLabConvert.convertSentence(
                    stdData, outFilePath, request,
                    totalTime, hashSetOf(), request.cluster
                )
            }
            else -> {
                // An unknown coreType yields a default response rather than an error.
                VoiceTestResponse()
            }
        }
    }

    /**
     * Splits on single spaces and keeps each token that contains '#'; for example, "I #like
     * apples#" gives {"#like", "apples#"}. Empty tokens from repeated spaces contain no '#' and
     * are dropped, and an empty text gives an empty set.
     */
    private fun filterExcludeWords(refText: String = ""): HashSet<String> {
        val set = hashSetOf<String>()
        if (refText.isNotEmpty()) {
            refText.split(" ").forEach {
                if (it.contains("#"))
                    set.add(it)
            }
        }
        return set
    }

    companion object {
        private const val TAG = "CaptVoiceEngine"
    }
}
