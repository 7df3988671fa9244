/*
 * Builds the shared lesson parameter JSON for the timing senders: lesson_id always, plus
 * component_id and component_type when plugin data exists.
 */
@file:JvmName("LessonParamsBuilder")

package com.bytedance.eai.course.analytics

import com.bytedance.eai.api.PluginData
import org.json.JSONException
import org.json.JSONObject

/**
 * 构建课程参数信息
 */
@Throws(JSONException::class)
fun buildLessonParams(lessonId: Long, pluginData: PluginData?): JSONObject {
    val params = JSONObject().apply {
        put("lesson_id", lessonId)
    }
    // 没有对应的 PluginData 时，不添加玩法信息
    if (pluginData != null) {
        params.put("component_id", pluginData.pluginId)
        params.put("component_type", pluginData.pluginType)
    }

    return params
}
