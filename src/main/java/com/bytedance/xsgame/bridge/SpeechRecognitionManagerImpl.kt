/*
 * Answers a recognition request at once. start logs the request and reports onStart with an empty
 * object. It then reports onStop with keywords_result holding "a" and "b", all before returning.
 * stop only logs.
 */
package com.bytedance.xsgame.bridge

import com.bytedance.eai.arch.log.Logger2
import com.lanrotec.livegame.base.ISpeechRecognitionManager
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class SpeechRecognitionManagerImpl : ISpeechRecognitionManager {
    override fun start(param: JSONObject, cb: ISpeechRecognitionManager.ISpeechRecognitionCallback) {
        Logger2.debug("SpeechRecognize", "start $param")
        cb.onStart(JSONObject())
        val result = JSONObject()
        val keywordsResult = JSONArray()
        try {
            keywordsResult.put(0, "a")
            keywordsResult.put(1, "b")
            result.put("keywords_result", keywordsResult)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        cb.onStop(result)
    }

    override fun stop() {
        Logger2.debug("SpeechRecognize", "stop")
    }
}
