package com.bytedance.eai.exercise.oral

import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.oralengine.voicetest2.VoiceTestResponse
import kotlin.math.roundToInt

class PercentScoreStrategy(data: VoiceTestResponse, lowerScore: Int, higherScore: Int, wordScore: Int)
    : ScoreStrategy(data, lowerScore, higherScore, wordScore) {

    override fun calculateScore(): Int {
        // An empty word list returns 0 and skips reportScore.
        if (response.words.isEmpty()) {
            return 0
        }
        response.words.forEach {
            Logger2.info("OralEngine", "word:${it.refWord} => score:${it.score}")
        }
        val score = passPercent()
        reportScore(score)
        return score
    }

    override fun getResultTag(): OralResultTag {
        if (response.words.isEmpty()) {
            return OralResultTag.TryAgain
        }
        // getResultTag recomputes the score without calling reportScore. Results at or
        // above higherScore are Excellent, those from lowerScore up to higherScore are Good, and
        // anything else is TryAgain.
        val score = passPercent()
        return if(score >= higherScore) {
            OralResultTag.Excellent
        } else if (lowerScore <= score && higherScore > score) {
            OralResultTag.Good
        } else {
            OralResultTag.TryAgain
        }
    }

    /** The percentage of words that reach wordScore, rounded; for example, 3 passing words out of 4 give 75. */
    private fun passPercent(): Int {
        val count = response.words.count { it.score >= wordScore }
        return (count.toFloat() / response.words.size * 100).roundToInt()
    }

}
