/*
 * Logs and reports a lesson component's branch-prediction outcome, passing three JSON objects
 * built from the lesson id and optional plugin data to b_2.a under the event
 * lesson_branch_predict_success.
 */
package com.bytedance.eai.lesson.flow.control

import com.bytedance.apm.b_2
import com.bytedance.eai.api.PluginData
import com.bytedance.eai.arch.log.Logger2
import org.json.JSONObject

/**
 * 分支预测上报工具类
 * 封装分支预测相关的埋点上报逻辑
 */
object BranchPredictReporter {

    /**
     * 发送分支预测数据埋点
     */
    fun reportBranchPredictSuccess(lessonId: Long, pluginData: PluginData?, isSuccess: Boolean) {
        Logger2.info(
            "Lesson_Flow",
            "sendEventFeatureForecastRatio   pluginType:${pluginData?.pluginType}   isSuccess:$isSuccess"
        )
        // When pluginData is null, org.json put with a null value stores no key, so the component
        // fields are left out of these objects.
        val valueObj = JSONObject().apply {
            put("component_type", pluginData?.pluginType)
        }
        val categoryObj = JSONObject().apply {
            put("success", if (isSuccess) 1 else 0)
        }
        val extraObj = JSONObject().apply {
            put("lesson_id", lessonId)
            put("component_id", pluginData?.pluginId)
            put("component_type", pluginData?.pluginType)
        }
        b_2.a("lesson_branch_predict_success", valueObj, categoryObj, extraObj)
    }
}
