/*
 * Defines the listener through which an interactive quiz component reports back to its host:
 * completion, answer data, script events, step and component state changes, and statistics for a
 * single item or a batch.
 */
package com.bytedance.eai.interact.callback

import com.bytedance.eai.interact.model.InteractComponentState
import com.bytedance.eai.interact.model.InteractOralInfo
import com.edu.android.lego.bean.AnswerOriginResult
import com.edu.android.lego.bean.StatisticResult
import org.json.JSONException
import org.json.JSONObject

interface InteractCallback {

    fun onFinish()

    /**
     * 答题数据回调
     */
    fun onCallbackData(callbackData: String, originData: AnswerOriginResult)

    fun sendEvent(eventName: String, param: String, data: String)

    /**
     * Declared to throw JSONException, so implementations may read fields from data without
     * catching parse errors, and Java callers must handle it.
     */
    @Throws(JSONException::class)
    fun onJsEvent(callBackName: String, data: JSONObject)

    fun onOralResult(index: Int, result: InteractOralInfo?)

    /**
     * 状态回调
     */
    fun onStepChanged(step: Int)

    /**
     * 单个组件状态回调
     */
    fun onComponentStateChanged(state: InteractComponentState)

    /**
     * 单题结果回调
     * @param index 题目序号
     * @param result 单道答题结果
     */
    fun onItemResult(index: Int, result: StatisticResult?)

    /**
     * 批量答题结果回调
     */
    fun onItemsResult(index: Int, results: List<StatisticResult>?)
}
