/*
 * Converts a keyword-spotting JSON reply into a KwsOralResult. The raw text, provider and total
 * time are set before parsing begins, so they are kept even if parsing fails. Parsing then fills
 * the shared fields through CommonDataConvertor, the keyword details and the remote audio URL. Any
 * Throwable is passed to a_2.a, and the partly filled result is still returned.
 */
package com.bytedance.eai.oralengine.ailab.kws

import com.bytedance.eai.oralengine.Language
import com.bytedance.eai.oralengine.ProviderType
import com.bytedance.eai.oralengine.ailab.utils.CommonDataConvertor
import com.bytedance.eai.oralengine.engine.model.KwsOralResult
import com.bytedance.eai.oralengine.engine.model.KwsWordDetail
import com.bytedance.services.apm.api.a_2

import org.json.JSONArray
import org.json.JSONObject

object AiLabKwsDataConvertor {

    fun convertToKwsResult(language : Language, resultJson : String, totalTime : Long) : KwsOralResult {
        val kwsOralResult = KwsOralResult()
        kwsOralResult.originData = resultJson
        kwsOralResult.engineProvider = ProviderType.AI_LAB
        kwsOralResult.totalTime = totalTime

        try {
            val jsonObj = JSONObject(resultJson)
            CommonDataConvertor.convertCommonData(language, jsonObj, kwsOralResult)
            kwsOralResult.kwsWordDetails = getRecognizeResult(jsonObj)
            // A missing "addition" object or "audio_url" key leaves an empty string, not null.
            kwsOralResult.remoteRecordFileUrl = jsonObj.optJSONObject("addition")?.optString("audio_url") ?: ""
        } catch (e: Throwable) {
            a_2.a(e)
        }

        return kwsOralResult
    }

    /**
     * A missing "result" object or "kws_results" array gives an empty list. Each entry's
     * confidence is scaled to 0–100, so 0.83 becomes 83.0.
     */
    private fun getRecognizeResult(json: JSONObject) : List<KwsWordDetail> {
        val list = ArrayList<KwsWordDetail>()
        val result = json.optJSONObject("result")

        val kwsResult = result?.optJSONArray("kws_results") ?: JSONArray()
        for (i in 0 until kwsResult.length()) {
            val detail = KwsWordDetail()
            val word = kwsResult.optJSONObject(i)
            detail.keyWord = word.optString("keyword")
            detail.score = CommonDataConvertor.convertToStandardScore(word.optDouble("confidence"))
            list.add(detail)
        }
        return list
    }
}
