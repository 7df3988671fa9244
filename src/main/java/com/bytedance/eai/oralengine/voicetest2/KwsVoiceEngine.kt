/*
 * Runs a keyword-spotting voice test on the speech engine and turns its final result into a
 * VoiceTestResponse. customEngineInit sets the KWS connection, recording and timeout options, then
 * calls initEngine and records success in engineHasInit. startSpeechEngine stamps startTime,
 * passes request.refText as the keywords, registers this object as the engine listener, and sends
 * directive 2001 and then 1000. Engine callbacks arrive in onSpeechMessageEngine. On type 1204 it
 * measures the elapsed time, converts the payload through AiLabConvert and hands the response to
 * the listener held in onVoiceTestResponseListenerRef.
 */
package com.bytedance.eai.oralengine.voicetest2

import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.oralengine.utils.AiLabEventTrackUtils
import com.bytedance.speech.speechengine.SpeechEngine

class KwsVoiceEngine : AbstractVoiceEngine(), SpeechEngine.a_2 {

    companion object {
        private const val TAG = "KwsVoiceEngine"
    }

    /**
     * Sends types 1001, 1002 and 1003 to the start, stop and error hooks and 1204 to result
     * handling; 1201, 1600 and any other type are ignored.
     */
    override fun onSpeechMessageEngine(message_type: Int, data: ByteArray?, len: Int) {
        when (message_type) {
            1001 -> {
                onEngineStart(message_type, data, len)
            }

            1002 -> {
                onEngineStop(message_type, data, len)
            }

            1003 -> {
                onEngineError(message_type, data, len)
            }

            1201 -> {}
            1204 -> {
                onFinalResult(message_type, data, len)
            }

            1600 -> {
            }
        }
    }

    private fun onFinalResult(type: Int, data: ByteArray?, len: Int) {
        // Without a current request there is nothing to score against, so the listener gets error
        // -1 and no response is built.
        val voiceTestRequest = currentRequest ?: let {
            onVoiceTestResponseListenerRef?.get()?.onError(
                VoiceTestResponseError(
                    -1,
                    "request error",
                    "kws"
                )
            )

            return
        }
        // A null payload becomes an empty string, and String(ByteArray) decodes with the platform
        // default charset.
        val stdData = String(data ?: ByteArray(0))
        // Gives elapsed milliseconds since startSpeechEngine; for example, a start at 10000 and a
        // result at 12500 give 2500. The value is then reset to 0 until the next start.
        val timeSinceStart = System.currentTimeMillis() - startTime
        startTime = 0
        val textVoiceTestResponse = buildVoiceTestResponse(voiceTestRequest, stdData, timeSinceStart)
        Logger2.info("KwsVoiceEngine",textVoiceTestResponse.addition.termination.toString())
        // Reports the termination flag of the converted result as 1 or 0.
        AiLabEventTrackUtils.sendEventAiLabRecorderAutoStop(if (textVoiceTestResponse.addition.termination) 1 else 0)
        onVoiceTestResponseListenerRef?.get()?.onSuccess(textVoiceTestResponse)
    }

    private fun buildVoiceTestResponse(
        voiceTestRequest: VoiceTestRequest,
        stdData: String,
        timeSinceStart: Long
    ): VoiceTestResponse {
        return AiLabConvert.convertKwsResult(voiceTestRequest, stdData, timeSinceStart)
    }

    /**
     * These options have to be set before initEngine below, which reads them; outFilePath becomes
     * the KWS recording path.
     */
    override fun customEngineInit(config: VoiceTestConfig) {
        speechEngine?.apply {
            setOptionString(speechEngineHandler, "appid", "YOUR_APP_ID")
            // 设置KWS服务器地址、URI和集群地址。
            setOptionString(
                speechEngineHandler,
                "kws_address",
                "wss://speech-service.example"
            )
            setOptionString(speechEngineHandler, "kws_uri", "/api/v1/kws/ws")
            setOptionString(
                speechEngineHandler,
                "kws_cluster",
                "YOUR_KWS_CLUSTER"
            )


            // 设置引擎名称为KWS。
            setOptionString(
                speechEngineHandler,
                "engine_name",
                "kws"
            )

            setOptionInt(speechEngineHandler, "kws_work_mode", 1000)
            setOptionInt(speechEngineHandler, "vad_max_speech_duration", 30000)
            setOptionString(speechEngineHandler, "kws_rec_path", outFilePath)
            setOptionInt(speechEngineHandler, "kws_conn_timeout", 12000)
            setOptionInt(speechEngineHandler, "kws_recv_timeout", 8000)

        }
        // The code treats 0 as success. If speechEngine is null the call yields null rather than
        // 0, so engineHasInit stays false.
        val initEngine = speechEngine?.initEngine(speechEngineHandler)
        engineHasInit = initEngine == 0
        if (initEngine != 0) {
            Logger2.error(
                TAG,
                "Init Engine Fail: $initEngine"
            )
        }
        Logger2.info(TAG, "KWS engine init success!")
    }


    override fun startSpeechEngine(request: VoiceTestRequest) {
        startTime = System.currentTimeMillis()
        speechEngine?.let {
            it.setOptionString(
                speechEngineHandler,
                "keywords",
                request.refText
            )
            it.setOptionString(
                speechEngineHandler,
                "recorder_data_source_type",
                "Recorder"
            )
            it.setListener(this)
            // Directive 2001 is sent before start 1000. A non-zero result reports its code as the
            // error and returns without sending the start directive.
            val syncStopResult = it.sendDirective(speechEngineHandler, 2001, "")
            if (syncStopResult != 0) {
                onVoiceTestResponseListenerRef?.get()?.onError(
                    VoiceTestResponseError(
                        syncStopResult,
                        "KWS sync stop error",
                        "kws"
                    )
                )

                return
            }
            val startResult = it.sendDirective(
                speechEngineHandler,
                1000,
                ""
            )
            // A failed start only reports the error, and startTime stays set.
            if (startResult != 0
            ) onVoiceTestResponseListenerRef?.get()?.onError(
                VoiceTestResponseError(
                    startResult,
                    "KWS start error",
                    "kws"
                )
            )
        }

    }
}
