/*
 * Scores by the share of words whose score reaches wordScore, as a rounded percentage, and records
 * it through saveScoreEvent. The tag is then chosen by comparing that percentage with lowerScore
 * and higherScore.
 */
package com.bytedance.eai.exercise.score

import com.bytedance.eai.arch.log.Logger
import com.bytedance.eai.exercise.oral.OralResultTag
import com.bytedance.eai.oralengine.engine.model.CaptOralResult
import kotlin.math.roundToInt

class WordRatioCalculator(
    oralResult: CaptOralResult,
    lowerScore: Int,
    higherScore: Int,
    wordScore: Int
) : BaseOralScoreCalculator(oralResult, lowerScore, higherScore, wordScore) {
    override fun computeScore(): Int {
        if (oralResult.wordDetails.isEmpty()) return 0

        var matchWordsCount = 0
        for (wordDetail in oralResult.wordDetails) {
            Logger.info(OralScoring.TAG, "word:${wordDetail.refWord} => score:${wordDetail.score}")
            if (wordDetail.score >= wordScore) matchWordsCount++
        }
        // For example, 3 of 4 words at or above wordScore give 0.75, which is 75. A ratio of 2 of
        // 3 gives 66.67, which rounds to 67.
        val matchGoodRatio = matchWordsCount.toFloat() / oralResult.wordDetails.size
        val matchGoodRatioPercent = (matchGoodRatio * 100).roundToInt()
        saveScoreEvent(matchGoodRatioPercent)
        return matchGoodRatioPercent
    }

    override fun resultTag(): OralResultTag {
        // Calling computeScore here also submits the score event. With lowerScore 40 and
        // higherScore 80, 75 is Good and 39 is TryAgain. An empty word list gives TryAgain without
        // recording anything.
        return if (oralResult.wordDetails.isEmpty()) {
            OralResultTag.TryAgain
        } else {
            val average = computeScore()
            when {
                average >= higherScore -> OralResultTag.Excellent
                lowerScore <= average && higherScore > average -> OralResultTag.Good
                else -> OralResultTag.TryAgain
            }
        }
    }
}
