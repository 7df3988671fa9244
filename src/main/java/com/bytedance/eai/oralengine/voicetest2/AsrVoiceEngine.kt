/*
 * Drives the speech SDK in its "asr" mode for a voice test. customEngineInit writes connection,
 * recording and timeout options onto the shared handler and initializes it. startSpeechEngine
 * registers this object as the SDK listener and sends a sync stop and then a start directive. SDK
 * callbacks arrive in onSpeechMessageEngine, where a 1204 message carries the final result; that
 * result is decoded, timed against startTime and passed to the listener held by the base class.
 */
package com.bytedance.eai.oralengine.voicetest2

import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.oralengine.utils.AiLabEventTrackUtils
import com.bytedance.speech.speechengine.SpeechEngine

class AsrVoiceEngine : AbstractVoiceEngine(), SpeechEngine.a_2 {
    override fun onSpeechMessageEngine(type: Int, data: ByteArray?, len: Int) {
        // Messages 1001, 1002 and 1003 go to the base class's start, stop and error handlers, and
        // 1204 goes to onFinalResult; 1201, 1600 and any other type are dropped.
        if (type != 1201) {
            if (type != 1003) {
                if (type != 1002) {
                    if (type != 1001) {
                        when (type) {
                            1600 -> {
                            }
                            1204 -> onFinalResult(type, data, len)
                            else -> {
                                // Do nothing
                            }
                        }
                    } else {
                        onEngineStart(type, data, len)
                    }
                } else {
                    onEngineStop(type, data, len)
                }
            } else {
                onEngineError(type, data, len)
            }
        } else {
            // Do nothing
        }
    }

    private fun onFinalResult(type: Int, data: ByteArray?, len: Int) {
        // Without a current request the result has nothing to be paired with, so an error with
        // code -1 is reported instead of a response.
        if (currentRequest == null) {
            onVoiceTestResponseListenerRef?.get()?.onError(VoiceTestResponseError(-1, "request error", "kws"))
            return
        }
        // A null payload decodes to an empty string, and the bytes are read with the platform
        // default charset.
        val stdHtml = String(data ?: byteArrayOf())
        // This is the time elapsed since startSpeechEngine stamped startTime; for example, a stamp
        // of 1000 and a result at 3500 gives 2500. startTime is then reset to 0.
        val totalCostTime = System.currentTimeMillis() - startTime
        startTime = 0
        val response = buildVoiceTestResponse(stdHtml, totalCostTime)
        Logger2.info("AsrVoiceEngine", response.addition.termination.toString())
        // The auto-stop event gets 1 when the converted result reports termination, and 0
        // otherwise.
        AiLabEventTrackUtils.sendEventAiLabRecorderAutoStop(if(response.addition.termination)1 else 0)
        onVoiceTestResponseListenerRef?.get()?.onSuccess(response)
    }

    private fun buildVoiceTestResponse(stdData: String, totalTime: Long): VoiceTestResponse {
        return AiLabConvert.convertAsrResult(stdData, totalTime, outFilePath)
    }

    override fun customEngineInit(config: VoiceTestConfig) {
        speechEngine?.setOptionString(speechEngineHandler, "asr_address", "wss://speech.example")
        speechEngine?.setOptionString(speechEngineHandler, "asr_uri", "/api/v1/asr/ws")
        speechEngine?.setOptionString(speechEngineHandler, "asr_cluster", cluster)
        speechEngine?.setOptionString(speechEngineHandler, "engine_name", "asr")
        speechEngine?.setOptionBoolean(speechEngineHandler, "asr_show_punctuation", true)
        speechEngine?.setOptionString(speechEngineHandler, "recorder_data_source_type", "Recorder")
        speechEngine?.setOptionString(speechEngineHandler, "asr_rec_path", outFilePath)
        speechEngine?.setOptionInt(speechEngineHandler, "asr_conn_timeout", 12000)
        speechEngine?.setOptionInt(speechEngineHandler, "asr_recv_timeout", 8000)

        val initResult = speechEngine?.initEngine(speechEngineHandler)
        // A missing speechEngine yields null, which is not 0, so the flag stays false.
        engineHasInit = (initResult == 0)
        if (initResult != 0) {
            Logger2.error(TAG, "Init Engine Fail: $initResult")
        }
        Logger2.info(TAG, "ASR engine init success!")
    }

    override fun startSpeechEngine(request: VoiceTestRequest) {
        startTime = System.currentTimeMillis()
        speechEngine?.apply {

            // listen sdk callback to handler self
            setListener(this@AsrVoiceEngine)
            // 2001: sync stop, 1000: start
            val ret = sendDirective(speechEngineHandler, 2001, "")
            if (ret != 0) {
                // Error handle
                onVoiceTestResponseListenerRef?.get()?.onError(VoiceTestResponseError(ret, "ASR sync stop error", "asr"))
            }

            val ret2 = sendDirective(speechEngineHandler, 1000, "")
            if (ret2 != 0) {
                // Error handle
                onVoiceTestResponseListenerRef?.get()?.onError(VoiceTestResponseError(ret2, "ASR start error", "asr"))
            }
        }
    }

    companion object {
        private const val TAG = "AsrVoiceEngine"
    }
}
