/*
 * Base for scoring a VoiceTestResponse against three thresholds: subclasses compute a score and a
 * result tag, and reportScore logs the score, then sends it as an oralScore event with the raw
 * response JSON and the reference text.
 */
package com.bytedance.eai.exercise.oral

import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.oralengine.voicetest2.VoiceTestResponse
import org.json.JSONObject

abstract class ScoreStrategy(@JvmField val response: VoiceTestResponse,
                             @JvmField val lowerScore: Int,
                             @JvmField val higherScore: Int,
                             @JvmField val wordScore: Int) {

    /** The thresholds under the names the strict evaluation reads (createResult's parameter names). */
    val liminalScore: Int get() = lowerScore
    val passScore: Int get() = higherScore
    val wordPronunRightScore: Int get() = wordScore

    abstract fun calculateScore(): Int

    abstract fun getResultTag(): OralResultTag

    fun reportScore(score: Int) {
        Logger2.info("OralEngine" , "==== average score:$score")
        // Any Exception raised while building or sending the event is caught and logged, so it
        // does not reach the caller of reportScore.
        try {
            val json = JSONObject()
            json.put("aver_score", score)
            json.put("rawJsonText", response.rawJsonText)
            json.put("refText", response.refText)
            com.ss.android.common.b.a_2.a("oralScore", json)
        } catch (e: Exception) {
            Logger2.error("OralScore", "onScoreEvent : " + e.message)
        }
    }
}
