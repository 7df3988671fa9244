/*
 * Scores with the engine's whole-sentence score, rounded, and records that score through
 * saveScoreEvent. Tagging combines this score with a per-word check against wordScore.
 */
package com.bytedance.eai.exercise.score

import com.bytedance.eai.exercise.oral.OralResultTag
import com.bytedance.eai.oralengine.engine.model.CaptOralResult
import kotlin.math.roundToInt

class OverallScoreCalculator(
    oralResult: CaptOralResult,
    lowerScore: Int,
    higherScore: Int,
    wordScore: Int
) : BaseOralScoreCalculator(oralResult, lowerScore, higherScore, wordScore) {
    override fun computeScore(): Int {
        if (oralResult.wordDetails.isEmpty()) return 0

        val score = oralResult.score.roundToInt()
        saveScoreEvent(score)
        return score
    }

    override fun resultTag(): OralResultTag {
        // Calling computeScore here also submits the score event. An average of at least
        // higherScore is Excellent only if no word is below wordScore. A low average is TryAgain
        // only when some word fails. Any other case, including a low average where every word
        // passes, is Good.
        if (oralResult.wordDetails.isEmpty()) return OralResultTag.TryAgain

        val average = computeScore()
        var hasFail = false
        for (wordDetail in oralResult.wordDetails) {
            if (wordDetail.score < wordScore) {
                hasFail = true
                break
            }
        }
        return when {
            average >= higherScore && !hasFail -> OralResultTag.Excellent
            average >= higherScore && hasFail -> OralResultTag.Good
            lowerScore > average && hasFail -> OralResultTag.TryAgain
            else -> OralResultTag.Good
        }
    }
}
