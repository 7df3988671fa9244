/*
 * A strict scoring strategy that uses the response's overall score and tags the result by that
 * score together with a per-word pronunciation floor. An empty words list gives a score of 0 and a
 * TryAgain tag.
 */
package com.bytedance.eai.exercise.oral

import com.bytedance.eai.oralengine.voicetest2.VoiceTestResponse

class StrictOralEvaluation(data: VoiceTestResponse, lowerScore: Int, higherScore: Int, wordScore: Int) : ScoreStrategy(data, lowerScore, higherScore, wordScore) {
    /**
     * calculate the score by oral strategy
     */
    override fun calculateScore(): Int {
        // The empty check comes first, so a nonzero overall score is neither returned nor reported
        // when no words came back.
        if (response.words.isEmpty()) {
            return 0
        }
        val overall: Int = response.overall
        reportScore(overall)
        return overall
    }

    /**
     * according to the score magnitude to get the OralResultTag
     */
    override fun getResultTag(): OralResultTag {
        if (response.words.isEmpty()) {
            return OralResultTag.TryAgain
        }
        // This reads the overall score without calling reportScore.
        val score: Int = response.overall
        // Stays true only if every word reaches wordPronunRightScore; the loop stops at the first
        // word below it.
        var wordPronRight: Boolean = true
        for (i in response.words) {
            if (i.score < wordPronunRightScore) {
                wordPronRight = false
                break
            }
        }
        return when {
            score >= passScore && wordPronRight -> OralResultTag.Excellent
            // Reaching passScore with any weak word lowers the tag to Good.
            score >= passScore && !wordPronRight -> OralResultTag.Good
            // Below passScore, good pronunciation alone gives Good even under liminalScore. With
            // liminalScore 65 and passScore 81, a score of 50 with all words good is Good, while
            // 50 with one weak word is TryAgain.
            score in liminalScore..(passScore - 1) || wordPronRight -> OralResultTag.Good
            else -> OralResultTag.TryAgain
        }
    }
}
