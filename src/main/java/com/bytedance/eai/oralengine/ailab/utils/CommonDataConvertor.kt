/*
 * Shared helpers for AI Lab results: one copies the fields every result carries, the other maps a
 * 0–1 confidence to a 0–100 score.
 */
package com.bytedance.eai.oralengine.ailab.utils

import com.bytedance.eai.oralengine.Language
import com.bytedance.eai.oralengine.engine.model.BaseOralResult
import com.bytedance.eai.oralengine.engine.utils.RecordFileUtils

import org.json.JSONObject

object CommonDataConvertor {

    fun convertCommonData(language: Language, jsonObject: JSONObject, result: BaseOralResult) {
        result.language = language
        result.requestId = jsonObject.optString("reqid")
        result.localRecordFilePath = RecordFileUtils.getRecordFilePath(jsonObject)
        // A missing "addition" object or "termination" key yields false.
        result.isAutoStop = jsonObject.optJSONObject("addition")?.optBoolean("termination", false) ?: false
    }

    /**
     * Clamps the score to the range, so 1.4 gives 100.0 and -0.2 gives 0.0. NaN fails both tests
     * and stays NaN.
     */
    fun convertToStandardScore(score : Double) : Double {
        return when {
            score >= 1 -> 100.0
            score <= 0 -> 0.0
            else -> score * 100
        }
    }
}
