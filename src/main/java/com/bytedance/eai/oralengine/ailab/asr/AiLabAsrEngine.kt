/*
 * Configures and drives an AI Lab streaming speech-recognition engine on top of
 * BaseAiLabOralEngine. onInit points the engine at its websocket service and sets the cluster,
 * punctuation, recorder input, save directory and timeouts. It marks the engine initialised only
 * when initEngine returns 0. onStartRecord stamps the start time, stops any running session and
 * starts a new one. Engine messages are ignored here, and onResult hands the returned JSON to
 * AiLabAsrDataConvertor.
 */
package com.bytedance.eai.oralengine.ailab.asr

import com.bytedance.eai.oralengine.Language
import com.bytedance.eai.oralengine.OralEngineManager
import com.bytedance.eai.oralengine.ailab.BaseAiLabOralEngine
import com.bytedance.eai.oralengine.engine.model.AsrOralResult

class AiLabAsrEngine(language: Language, cluster: String) : BaseAiLabOralEngine<AsrOralResult>(language, cluster) {

    override fun onAiLabEngineMessage(type: Int, data: ByteArray?, len: Int) {
    }

    override fun onInit() {
        // Every option is applied to the handler before initEngine runs at the end of this method.
        speechEngine?.setOptionString(speechEngineHandler,
                "asr_address",
                "wss://speech.bytedance.com")
        speechEngine?.setOptionString(speechEngineHandler, "asr_uri", "/api/v1/asr/ws")
        speechEngine?.setOptionString(speechEngineHandler, "asr_cluster", cluster)
        speechEngine?.setOptionString(speechEngineHandler, "engine_name", "asr")
        speechEngine?.setOptionBoolean(speechEngineHandler, "asr_show_punctuation", true)
        speechEngine?.setOptionString(speechEngineHandler, "recorder_data_source_type", "Recorder")
        speechEngine?.setOptionString(speechEngineHandler, "asr_rec_path",
                OralEngineManager.appInfoGetter.getRecordSaveDir())
        speechEngine?.setOptionInt(speechEngineHandler, "asr_conn_timeout", 12000)
        speechEngine?.setOptionInt(speechEngineHandler, "asr_recv_timeout", 8000)

        val result = speechEngine?.initEngine(speechEngineHandler)

        // A null result, which happens when no speechEngine exists, counts as not initialised,
        // just as any non-zero code does.
        engineHasInit = result != null && result == 0
        if (result != 0) {
            val error = "Init Engine Fail: $result"
        }
    }

    override fun onStartRecord(targetContent: String) {
        startTime = System.currentTimeMillis()

        // Without an engine nothing is sent and no error is reported, but startTime is still
        // updated.
        speechEngine?.let { engine ->
            // 2001: synchronously stop the engine, 1000: start the engine
            var result = engine.sendDirective(speechEngineHandler, 2001, "")
            if (result != 0) {
                callBack?.onError(result, "ASR sync stop error")
            }

            // The start is attempted even when the stop failed, so the callback can receive two
            // errors for one call.
            result = engine.sendDirective(speechEngineHandler, 1000, "")
            if (result != 0) {
                callBack?.onError(result, "ASR start error")
            }
        }
    }

    /**
     * totalTime is passed through unchanged into the converted result.
     */
    override fun onResult(json: String, totalTime: Long): AsrOralResult {
        return AiLabAsrDataConvertor.convertToAsrResult(language, json, totalTime)
    }

}
