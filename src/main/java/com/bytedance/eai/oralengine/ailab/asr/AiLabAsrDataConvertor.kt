/*
 * Turns an AI Lab speech-recognition JSON reply into an AsrOralResult. The raw string, provider
 * and total time are set before parsing, so they stay in the result even if parsing fails.
 * CommonDataConvertor then fills the shared fields, the "result" array supplies the recognized
 * texts, and "addition" supplies the remote recording URL. Any parse error is reported through
 * ApmExpoUtil, and the partly filled result is still returned.
 */
package com.bytedance.eai.oralengine.ailab.asr

import com.bytedance.eai.oralengine.Language
import com.bytedance.eai.oralengine.ProviderType
import com.bytedance.eai.oralengine.ailab.utils.CommonDataConvertor
import com.bytedance.eai.oralengine.engine.model.AsrDetail
import com.bytedance.eai.oralengine.engine.model.AsrOralResult
import com.bytedance.services.apm.api.ApmExpoUtil
import org.json.JSONArray
import org.json.JSONObject

object AiLabAsrDataConvertor {

    fun convertToAsrResult(language: Language, resultJson: String, totalTime: Long): AsrOralResult {
        return AsrOralResult().apply {
            originData = resultJson
            engineProvider = ProviderType.AI_LAB
            this.totalTime = totalTime

            try {
                val jsonData = JSONObject(resultJson)
                CommonDataConvertor.convertCommonData(language, jsonData, this)
                asrDetails = getRecognizeResult(jsonData)
                // A missing "addition" object or "audio_url" key leaves the URL as an empty
                // string.
                remoteRecordFileUrl = jsonData.optJSONObject("addition")?.optString("audio_url").orEmpty()
            } catch (throwable: Throwable) {
                ApmExpoUtil.ensureNotReachHere(throwable)
            }
        }
    }

    /**
     * Turns every entry of the "result" array into an [AsrDetail] holding its text and confidence.
     */
    private fun getRecognizeResult(json: JSONObject): List<AsrDetail> {
        val details = mutableListOf<AsrDetail>()
        // A reply without a "result" array yields an empty detail list rather than an error.
        val resultArray = json.optJSONArray("result") ?: JSONArray()
        val length = resultArray.length()
        for (i in 0 until length) {
            val asrDetail = AsrDetail()
            val resultObject = resultArray.optJSONObject(i)
            val content = resultObject.optString("text")
            asrDetail.content = content
            // org.json's optDouble gives NaN when "confidence" is absent.
            asrDetail.score = resultObject.optDouble("confidence")
            details.add(asrDetail)
        }

        return details
    }
}
