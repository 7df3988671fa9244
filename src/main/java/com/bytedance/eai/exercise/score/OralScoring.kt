/*
 * Gathers static scoring helpers. createScorer chooses between a whole-sentence scorer and a
 * word-ratio scorer. Other helpers average per-word scores from the evaluation engine, or turn
 * recognized speech into a keyword-coverage percentage. The resultTag helpers map those scores to
 * Excellent, Good or TryAgain using a lower and a higher threshold.
 */
package com.bytedance.eai.exercise.score

import com.bytedance.eai.arch.log.Logger
import com.bytedance.eai.exercise.oral.OralResultTag
import com.bytedance.eai.oralengine.engine.model.AsrOralResult
import com.bytedance.eai.oralengine.engine.model.CaptOralResult
import com.bytedance.edu.campai.model.nano.AnswerKeywordGroup
import com.ss.android.common.b.a_2
import kotlin.math.roundToInt
import org.json.JSONException
import org.json.JSONObject

object OralScoring {
    const val TAG = "OralScoreNew"

    @JvmStatic
    fun createScorer(oralResult: CaptOralResult, lowerScore: Int, higherScore: Int, wordScore: Int, type: Int): BaseOralScoreCalculator {
        // 1 表示按整句得分评测
        return if (type == 1) {
            OverallScoreCalculator(oralResult, lowerScore, higherScore, wordScore)
        } else {
            WordRatioCalculator(oralResult, lowerScore, higherScore, wordScore)
        }
    }

    @JvmStatic
    fun computeAverageScore(oralResult: CaptOralResult): Int {
        if (oralResult.wordDetails.isEmpty()) return 0

        var sum = 0.0
        for (wordDetail in oralResult.wordDetails) {
            Logger.info(TAG, "word:${wordDetail.refWord} => com.bytedance.eai.xspace.oral.score:${wordDetail.score}")
            sum += wordDetail.score
        }
        val average = sum / oralResult.wordDetails.size
        Logger.info(TAG, "==== average com.bytedance.eai.xspace.oral.score:$average")
        try {
            val eventObj = JSONObject()
            eventObj.put("aver_score", average)
            eventObj.put("rawJsonText", oralResult.originData)
            eventObj.put("refText", oralResult.targetContent)
            a_2.a("oralScore", eventObj)
        } catch (e: JSONException) {
            Logger.error(TAG, "score() Json Exception : " + e.message)
        }
        return average.roundToInt()
    }

    @JvmStatic
    fun keywordMatchScore(
        oralResult: AsrOralResult,
        keywords: List<AnswerKeywordGroup>
    ): Int {
        if (oralResult.asrDetails.isNotEmpty() && keywords.isNotEmpty()) {
            var mostScore = Double.MIN_VALUE
            var finalText = ""
            oralResult.asrDetails.forEach() {
                if (it.score.compareTo(mostScore) > 0) {
                    mostScore = it.score
                    finalText = it.content
                }
            }

            var count = 0
            for (keywordGroup in keywords) {
                for (keyword in keywordGroup.keywords) {
                    if (keyword.isBlank()) continue

                    val keywordTrim = keyword.trim()
                    if (finalText.contains(keywordTrim)) {
                        val startIndex = finalText.indexOf(keywordTrim)
                        val endIndex = startIndex + keywordTrim.length

                        // Masks the matched text so a later group cannot match the same words
                        // again.
                        finalText = finalText.replaceRange(startIndex, endIndex, MATCHED_SPAN_MASK)
                        count++

                        break
                    }
                }
            }

            return if (count == 0) 0 else (count.toFloat() / keywords.size * 100).toInt()
        } else return 0
    }

    @JvmStatic
    fun resultTagFromAsr(
        oralResult: AsrOralResult,
        keywords: List<AnswerKeywordGroup>,
        lowerScore: Int,
        higherScore: Int
    ): OralResultTag {
        // Repeats the highest-score selection from keywordMatchScore, because the no-keyword case
        // needs the text itself.
        var finalText = ""
        var mostScore = Double.MIN_VALUE
        for (asr in oralResult.asrDetails) if (asr.score > mostScore) {
            mostScore = asr.score
            finalText = asr.content
        }
        val userScore = keywordMatchScore(oralResult, keywords)
        return when {
            //如果没有设置keywords,且没有识别到内容,则为tryAgain,反之为Excellent
            keywords.isEmpty() -> if (finalText.isBlank()) OralResultTag.TryAgain else OralResultTag.Excellent
            userScore >= higherScore -> OralResultTag.Excellent
            (lowerScore + 1) <= userScore && higherScore > userScore -> OralResultTag.Good
            else -> OralResultTag.TryAgain
        }
    }

    @JvmStatic
    fun resultTagFromWords(oralResult: CaptOralResult, lowerScore: Int, higherScore: Int): OralResultTag {
        if (oralResult.wordDetails.isEmpty()) return OralResultTag.TryAgain

        val average = computeAverageScore(oralResult)
        var first = true
        var hasFail = false
        for (wordDetail in oralResult.wordDetails) {
            if (wordDetail.score < lowerScore) hasFail = true
            if (first && wordDetail.score < lowerScore) {
                continue
            }
            first = false
        }
        return when {
            average >= higherScore && !hasFail -> OralResultTag.Excellent
            average >= higherScore && hasFail -> OralResultTag.Good
            lowerScore <= average && higherScore > average -> OralResultTag.Good
            else -> OralResultTag.TryAgain
        }
    }
}

/**
 * A single character, so a matched keyword cannot be joined with its neighbours into a new match.
 */
private const val MATCHED_SPAN_MASK = "-"
