/*
 * Keyword-spotting engine built on the AI Lab base engine. onInit writes the address, cluster,
 * work-mode, VAD, record-path and timeout options, and these must be set before initEngine reads
 * them. onStartRecord sets the keywords and recorder source, then sends directive 2001 followed by
 * 1000, reporting any failure through callBack. Engine messages are ignored, and final JSON is
 * handed to AiLabKwsDataConvertor.
 */
package com.bytedance.eai.oralengine.ailab.kws

import com.bytedance.eai.oralengine.Language
import com.bytedance.eai.oralengine.OralEngineManager
import com.bytedance.eai.oralengine.ailab.BaseAiLabOralEngine
import com.bytedance.eai.oralengine.engine.model.KwsOralResult

class AiLabKwsEngine(language: Language, cluster : String) : BaseAiLabOralEngine<KwsOralResult>(language, cluster) {

    override fun onInit() {
        speechEngine?.setOptionString(speechEngineHandler, "kws_address", "wss://speech.example")
        speechEngine?.setOptionString(speechEngineHandler, "kws_uri", "/api/v1/kws/ws")
        speechEngine?.setOptionString(speechEngineHandler, "kws_cluster", "edu_stream_pupil1v1")
        speechEngine?.setOptionString(speechEngineHandler, "engine_name", "kws")
        speechEngine?.setOptionInt(speechEngineHandler, "kws_work_mode", 1000)
        // Speech is capped at 30000 ms and connect at 12000 ms; receive timeout is 8000 ms.
        speechEngine?.setOptionInt(speechEngineHandler, "vad_max_speech_duration", 30000)
        speechEngine?.setOptionString(speechEngineHandler, "kws_rec_path", OralEngineManager.appInfoGetter.getRecordSaveDir())
        speechEngine?.setOptionInt(speechEngineHandler, "kws_conn_timeout", 12000)
        speechEngine?.setOptionInt(speechEngineHandler, "kws_recv_timeout", 8000)

        val ret = speechEngine?.initEngine(speechEngineHandler)
        // If speechEngine is null, ret is null and not 0, so engineHasInit stays false.
        engineHasInit = ret == 0
        if (ret != 0) {
            "Init Engine Fail: $ret"
        }
    }

    override fun onAiLabEngineMessage(type: Int, data: ByteArray?, len: Int) {  }

    override fun onStartRecord(targetContent: String) {
        // The timestamp is taken before any directive is sent.
        startTime = System.currentTimeMillis()

        speechEngine?.apply {
            setOptionString(speechEngineHandler, "keywords", targetContent)
            setOptionString(speechEngineHandler, "recorder_data_source_type", "Recorder")

            // 2001: sync stop directive
            var ret = sendDirective(speechEngineHandler, 2001, "")
            // A failed stop reports one error and skips the start directive.
            if (ret != 0) {
                callBack?.onError(ret, "KWS sync stop error")
                // apply is inline, so this return leaves onStartRecord itself.
                return
            }

            // 1000: start engine directive
            ret = sendDirective(speechEngineHandler, 1000, "")
            if (ret != 0) {
                callBack?.onError(ret, "KWS start error")
            }
        }
    }

    /**
     * Uses the language passed to the constructor.
     */
    override fun onResult(json: String, totalTime: Long) : KwsOralResult {
        return AiLabKwsDataConvertor.convertToKwsResult(language, json, totalTime)
    }
}
