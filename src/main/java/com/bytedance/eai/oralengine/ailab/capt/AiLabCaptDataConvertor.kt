/*
 * Turns the JSON string returned by the AI Lab pronunciation engine into a CaptOralResult.
 * convertToCaptResult first fills in the fixed metadata, then hands the parsed object to
 * CommonDataConvertor. It then reads the reference text, the overall accuracy, the per-word
 * entries built by getWordList and the audio URL. Exceptions inside each parsing block are
 * reported through ExceptionCatchCallback instead of being thrown.
 */
package com.bytedance.eai.oralengine.ailab.capt

import com.bytedance.eai.oralengine.CaptSubType
import com.bytedance.eai.oralengine.Language
import com.bytedance.eai.oralengine.ProviderType
import com.bytedance.eai.oralengine.ailab.utils.CommonDataConvertor
import com.bytedance.eai.oralengine.engine.model.CaptOralResult
import com.bytedance.eai.oralengine.engine.model.CaptWordDetail
import com.bytedance.services.apm.api.ExceptionCatchCallback

import java.util.ArrayList
import java.util.Locale

import org.json.JSONObject

object AiLabCaptDataConvertor {

    fun convertToCaptResult(
        language: Language,
        subType: CaptSubType,
        totalTime: Long,
        resultJson: String
    ): CaptOralResult {
        // These four fields are set outside runCatching, so they survive even when resultJson is
        // not valid JSON; fields assigned before a failure inside the block also keep their
        // values.
        val result = CaptOralResult(subType)
        result.originData = resultJson
        result.engineProvider = ProviderType.AI_LAB
        result.totalTime = totalTime
        runCatching {
            val bizJson = JSONObject(resultJson)
            CommonDataConvertor.convertCommonData(language, bizJson, result)
            result.targetContent =
                bizJson.optJSONObject("integrity_details")?.optString("ref") ?: ""
            // A missing scores object or accuracy key gives 0.0, and this overall value is kept as
            // read, unlike the rescaled per-word scores.
            result.score = bizJson.optJSONObject("scores")?.optDouble("accuracy", 0.0) ?: 0.0
            result.wordDetails = getWordList(language, bizJson)
            result.remoteRecordFileUrl =
                bizJson.optJSONObject("addition")?.optString("audio_url") ?: ""
        }.onFailure {
            ExceptionCatchCallback.report(it)
        }
        return result
    }

    /**
     * Builds one CaptWordDetail per accuracy_details entry, in array order, and a missing array
     * gives an empty list. If an entry is not an object, the exception is reported and the words
     * collected so far are returned.
     */
    private fun getWordList(subject: Language, bizJson: JSONObject): List<CaptWordDetail> {
        val wordList = ArrayList<CaptWordDetail>()
        kotlin.runCatching {
            bizJson.optJSONArray("accuracy_details")?.let { wordArr ->
                for (i in 0 until wordArr.length()) {
                    val item = wordArr.optJSONObject(i)
                    val word = CaptWordDetail()
                    word.startIndex = item.optInt("start_index")
                    word.endIndex = item.optInt("end_index")
                    // Chinese entries read pinyin_score and ref_character, English ones read score
                    // and ref_word, and entries for any other language keep only their indices.
                    when (subject) {
                        Language.CHINESE -> {
                            word.score =
                                convertToRealScoreFromDetails(item.optDouble("pinyin_score"))
                            word.refWord = item.optString("ref_character").lowercase(Locale.ROOT)
                        }

                        Language.ENGLISH -> {
                            word.score = convertToRealScoreFromDetails(item.optDouble("score"))
                            word.refWord = item.optString("ref_word").lowercase(Locale.ROOT)
                        }

                        else -> {
                        }
                    }
                    wordList.add(word)
                }
            }
        }.onFailure {
            ExceptionCatchCallback.report(it)
        }
        return wordList
    }

    /**
     * Maps a 0..1 fraction to 0..100 and clamps values outside it: 0.85 gives 85.0, 1.2 gives
     * 100.0 and -0.1 gives 0.0.
     */
    private fun convertToRealScoreFromDetails(score: Double): Double {
        return when {
            score >= 1 -> 100.0
            score <= 0 -> 0.0
            else -> score * 100
        }
    }

}
