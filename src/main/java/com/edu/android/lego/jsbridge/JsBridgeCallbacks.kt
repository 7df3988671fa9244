/*
 * Declares the callbacks the JS bridge reports through: statistics, logs, reports, events, active
 * item changes, named calls, messages, sound records and answer requests. Only onLog has a default
 * body, so every other member must be implemented.
 */
package com.edu.android.lego.jsbridge

import com.edu.android.lego.bean.AnswerOriginResult
import com.edu.android.lego.bean.StatisticResult
import org.json.JSONException
import org.json.JSONObject

/**
 * JS Bridge回调接口
 */
interface JsBridgeCallbacks {
    fun onStatistic(
        statisticType: StatisticType,
        index: Int,
        results: List<StatisticResult>
    )

    /**
     * 默认不做处理。
     */
    fun onLog(level: String, tag: String, message: String) {
    }

    fun onDebugLog(level: String, tag: String, message: String)

    fun onReport(
        type: String,
        key: String,
        value: String,
        extra: String
    )

    fun onEvent(
        type: Int,
        invalidType: String,
        placeholder: String,
        target: String,
        src: String
    )

    fun setActive(id: Int, isNewEdit: Boolean)

    /**
     * Implementations may throw JSONException while reading data, and the annotation exposes it to
     * Java callers.
     */
    @Throws(JSONException::class)
    fun onCall(functionName: String, data: JSONObject)

    fun onMessage(msg: String)

    fun onSoundRecord(
        soundRecordType: SoundRecordType,
        pageIndex: Int,
        message: String
    )

    /**
     * The outcome is reported later through callback as a success flag.
     */
    fun onRequest(
        message: String,
        data: AnswerOriginResult,
        callback: (success: Boolean) -> Unit
    ): Unit?
}
