/*
 * Flattens a VoiceTestResponse or a VoiceTestResponseError into a new JSONObject keyed by field
 * name, for logging. Each builder first defers to PatchProxy when a replacement is registered.
 */
package com.renrazo.oralengine.voicetest2

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import org.json.JSONException
import org.json.JSONObject

object AppLogUtils {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Copies fourteen response fields one to one. With org.json, putting a null value removes the
     * key, so null fields are absent from the log; a JSONException from put propagates to the
     * caller.
     */
    @Throws(JSONException::class)
    fun generateSuccessLog(data: VoiceTestResponse): JSONObject {
        if (PatchProxy.isSupport(arrayOf(data), this, changeQuickRedirect, false, 22545)) {
            return PatchProxy.accessDispatch(arrayOf(data), this, changeQuickRedirect, false, 22545) as JSONObject
        }
        val logJson = JSONObject()
        logJson.put("audioUrl", data.audioUrl)
        logJson.put("code", data.code)
        logJson.put("coreType", data.coreType)
        logJson.put("engineName", data.engineName)
        logJson.put("filePath", data.filePath)
        logJson.put("overall", data.overall)
        logJson.put("accuracy", data.accuracy)
        logJson.put("fluency", data.fluency)
        logJson.put("integrity", data.integrity)
        logJson.put("surveyScore", data.surveyScore)
        logJson.put("rawJsonText", data.rawJsonText)
        logJson.put("refText", data.refText)
        logJson.put("requestId", data.requestId)
        logJson.put("totalTime", data.totalTime)
        return logJson
    }

    /**
     * Writes code, errorMsg, engineName and requestId into a new object. As with success logs, a
     * null value leaves its key out.
     */
    @Throws(JSONException::class)
    fun generateErrorLog(data: VoiceTestResponseError): JSONObject {
        if (PatchProxy.isSupport(arrayOf(data), this, changeQuickRedirect, false, 22546)) {
            return PatchProxy.accessDispatch(arrayOf(data), this, changeQuickRedirect, false, 22546) as JSONObject
        }

        val logJson = JSONObject()
        logJson.put("code", data.code);
        logJson.put("errorMsg", data.errorMsg);
        logJson.put("engineName", data.engineName);
        logJson.put("engineName", data.engineName);
        logJson.put("requestId", data.requestId);
        return logJson
    }
}
