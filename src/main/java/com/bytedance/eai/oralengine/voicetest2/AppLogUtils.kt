/*
 * Turns voice-test results into flat org.json objects for logging. generateSuccessLog copies the
 * scores, timing and source fields of a VoiceTestResponse, and generateErrorLog copies the code,
 * message and ids of a VoiceTestResponseError. Each method first hands its argument to PatchProxy
 * and returns the patched result if one is supplied.
 */
package com.bytedance.eai.oralengine.voicetest2

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

import org.json.JSONException
import org.json.JSONObject

object AppLogUtils {

    /**
     * Passed to both PatchProxy.proxy calls; while it stays null, the methods build their JSON
     * themselves.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * 生成成功log
     */
    @Throws(JSONException::class)
    fun generateSuccessLog(data: VoiceTestResponse): JSONObject {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(data), this, changeQuickRedirect, false, 9811)
        if (result.isSupported) {
            return result.result as JSONObject
        }
        // Keys match the property names. org.json's put drops a key whose value is null, and
        // throws JSONException for a NaN or infinite number.
        return JSONObject().apply {
            put("audioUrl", data.audioUrl)
            put("code", data.code)
            put("coreType", data.coreType)
            put("engineName", data.engineName)
            put("filePath", data.filePath)
            put("overall", data.overall)
            put("accuracy", data.accuracy)
            put("fluency", data.fluency)
            put("integrity", data.integrity)
            put("surveyScore", data.surveyScore)
            put("rawJsonText", data.rawJsonText)
            put("refText", data.refText)
            put("requestId", data.requestId)
            put("totalTime", data.totalTime)
        }
    }

    /**
     * 生成错误log
     */
    @Throws(JSONException::class)
    fun generateErrorLog(data: VoiceTestResponseError): JSONObject {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(data), this, changeQuickRedirect, false, 9810)
        if (result.isSupported) {
            return result.result as JSONObject
        }
        return JSONObject().apply {
            put("code", data.code)
            put("errorMsg", data.errorMsg)
            put("engineName", data.engineName)
            put("engineName", data.engineName)
            put("requestId", data.requestId)
        }
    }
}
