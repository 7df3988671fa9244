/*
 * Drives the AI Lab speech engine for pronunciation scoring. onInit writes the connection, record
 * path, channel and engine name options, then stores in engineHasInit whether initEngine returned
 * 0. Each onStartRecord picks a core type from the sub type and language, sets the reference text
 * and sends two directives in turn, stopping at the first nonzero return. Results come back
 * through onResult, which leaves parsing to AiLabCaptDataConvertor.
 */
package com.bytedance.eai.oralengine.ailab.capt

import android.util.Log

import com.bytedance.eai.oralengine.CaptSubType
import com.bytedance.eai.oralengine.Language
import com.bytedance.eai.oralengine.OralEngineManager
import com.bytedance.eai.oralengine.ailab.BaseAiLabOralEngine
import com.bytedance.eai.oralengine.engine.model.CaptOralResult

class AiLabCaptEngine(
    language: Language,
    cluster: String,
    private val subType: CaptSubType
) : BaseAiLabOralEngine<CaptOralResult>(language, cluster) {

    override fun onInit() {
        speechEngine?.setOptionString(speechEngineHandler, "capt_address", "wss://speech.example")
        speechEngine?.setOptionString(speechEngineHandler, "capt_uri", "/api/v1/mdd/ws")
        speechEngine?.setOptionString(
            speechEngineHandler,
            "capt_rec_path",
            OralEngineManager.appInfoGetter.getRecordSaveDir()
        )
        speechEngine?.setOptionInt(speechEngineHandler, "channel", 1)
        speechEngine?.setOptionString(speechEngineHandler, "engine_name", "capt")
        // Only a return of 0 counts as success. A null speechEngine leaves initResult null, so
        // engineHasInit becomes false and the null case is logged.
        val initResult = speechEngine?.initEngine(speechEngineHandler)
        engineHasInit = initResult == 0
        if (!engineHasInit) {
            Log.e("AiLabCaptEngine", initResult?.toString() ?: "initResult is null")
        }
    }

    override fun onResult(json: String, totalTime: Long): CaptOralResult {
        return AiLabCaptDataConvertor.convertToCaptResult(language, subType, totalTime, json)
    }

    override fun onStartRecord(targetContent: String) {
        // Stamped before the speechEngine null check, so it is updated even when there is no
        // engine.
        startTime = System.currentTimeMillis()
        speechEngine?.run {
            setOptionString(speechEngineHandler, "capt_cluster", cluster)
            // Word and phonetic sub types use English core types whatever the language. SENTENCE
            // switches on language, and combinations not listed here set no core type.
            when (subType) {
                CaptSubType.WORD_PRON -> {
                    setOptionString(speechEngineHandler, "capt_core_type", "en.word.pron")
                }

                CaptSubType.WORD_NORMAL -> {
                    setOptionString(speechEngineHandler, "capt_core_type", "en.word.score")
                }

                CaptSubType.PHONETIC -> {
                    setOptionString(speechEngineHandler, "capt_core_type", "en.word.score")
                    // The engine receives the phonetic key, not the symbol, so targetContent must
                    // exactly equal a bracketed value in PhoneticMap or an empty reference text is
                    // sent.
                    setOptionString(
                        speechEngineHandler,
                        "capt_ref_text",
                        PhoneticMap().getKeyByValue(targetContent)
                    )
                }

                CaptSubType.SENTENCE -> {
                    when (language) {
                        Language.ENGLISH -> {
                            setOptionString(speechEngineHandler, "capt_core_type", "en.sent.score")
                        }

                        Language.CHINESE -> {
                            setOptionString(speechEngineHandler, "capt_core_type", "cn.sent.raw")
                            setOptionInt(speechEngineHandler, "capt_difficulty", 3)
                        }

                        else -> {
                        }
                    }
                }

                else -> {
                }
            }
            // PHONETIC has already set its converted reference text above, so it is left out here,
            // which keeps that text from being replaced by the raw symbol.
            if (subType != CaptSubType.PHONETIC)
                setOptionString(speechEngineHandler, "capt_ref_text", targetContent)
            setOptionString(speechEngineHandler, "recorder_data_source_type", "Recorder")
            var err = sendDirective(speechEngineHandler, 2001, "");
            if (err != 0) {
                callBack?.onError(err, "ailab sync stop error")
                // Because run is inline, this return leaves onStartRecord itself, so the second
                // directive is not sent after the first one fails.
                return
            }
            err = sendDirective(speechEngineHandler, 1000, "");
            if (err != 0) {
                callBack?.onError(err, "ailab start error")
            }
        }
    }

    override fun onAiLabEngineMessage(type: Int, data: ByteArray?, len: Int) {
    }

}
