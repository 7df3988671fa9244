/*
 * Holds one CaptOralResult with three integer thresholds and leaves scoring and tagging to
 * subclasses. A subclass's computeScore passes its final score to saveScoreEvent, which logs it
 * and hands a JSON object with the score, raw result data and reference text to a_2.a.
 */
package com.bytedance.eai.exercise.score

import com.bytedance.eai.arch.log.Logger
import com.bytedance.eai.exercise.oral.OralResultTag
import com.bytedance.eai.oralengine.engine.model.CaptOralResult
import com.ss.android.common.b.a_2
import org.json.JSONException
import org.json.JSONObject

abstract class BaseOralScoreCalculator(
    val oralResult: CaptOralResult,
    val lowerScore: Int,
    val higherScore: Int,
    val wordScore: Int
) {
    abstract fun computeScore(): Int
    abstract fun resultTag(): OralResultTag

    fun saveScoreEvent(score: Int) {
        Logger.info(OralScoring.TAG, "==== average score:$score")
        try {
            val eventObj = JSONObject()
            eventObj.put("aver_score", score)
            eventObj.put("rawJsonText", oralResult.originData)
            eventObj.put("refText", oralResult.targetContent)
            a_2.a("oralScore", eventObj)
        } catch (e: JSONException) {
            Logger.error(OralScoring.TAG, "onScoreEvent() Json Exception : " + e.message)
        }
    }
}
