/*
 * Reports lesson page timing metrics. Each method logs its inputs, builds a category JSON and a
 * metric JSON, and hands them to b_2.a with the buildLessonParams output under a fixed event name.
 * sendSwitchPageFirst sums four phase durations and flags bad samples instead of dropping them.
 * The single-phase senders drop negative durations, and all except sendCreatePageInitTime also
 * drop a null lessonId. sendCreatePageInitTime and sendCreatePageNetTime pass null as the
 * category.
 */
package com.bytedance.eai.course.analytics

import com.bytedance.apm.b_2
import com.bytedance.eai.api.PluginData
import com.bytedance.eai.arch.log.Logger2
import org.json.JSONObject

object LessonApmTracker {

    fun sendSwitchPageFirst(
        lessonId: Long,
        pluginData: PluginData?,
        pageInitTime: Long,
        netTime: Long,
        dataTime: Long,
        firstFrameTime: Long
    ) {
        Logger2.info(
            "LessonApmTrackUtils",
            "sendEventSwitchPageFirst   isFirstPlugin:${pluginData?.isFirstSelectPlugin}  pluginType:${pluginData?.pluginType}   pageInitTime:${pageInitTime}  netTime:${netTime}   dataTime:${dataTime}  firstFrameTime:${firstFrameTime}"
        )
        // For example, phases 100, 200, 300 and 400 sum to 1000 and count as valid; phases 100, 0,
        // 300 and 400 sum to 800 but are flagged because netTime is not positive.
        val sumDuration = pageInitTime + netTime + dataTime + firstFrameTime
        // 总耗时为四段耗时之和，任一段非正即标记为异常数据
        val isWrongData = sumDuration <= 0 || pageInitTime <= 0 || netTime <= 0 || dataTime <= 0 || firstFrameTime <= 0
        val categoryMap = JSONObject().apply {
            // When pluginData is null, putting a null value leaves component_type out of the
            // category.
            put("component_type", pluginData?.pluginType)
            put("is_wrong_data", isWrongData)
        }
        val metricMap = JSONObject().apply {
            // Negative values are clamped to 0 here while zero stays zero, so a clamped sample
            // still carries is_wrong_data true in its category.
            put("sum_duration", if (sumDuration < 0) 0L else sumDuration)
            put("page_init_duration", if (pageInitTime < 0) 0L else pageInitTime)
            put("net_duration", if (netTime < 0) 0L else netTime)
            put("data_dispose_duration", if (dataTime < 0) 0L else dataTime)
            put("first_frame_duration", if (firstFrameTime < 0) 0L else firstFrameTime)
        }

        b_2.a(
            "lesson_create_page_time",
            categoryMap,
            metricMap,
            buildLessonParams(
                lessonId,
                pluginData
            )
        )
    }

    fun sendCreatePageInitTime(lessonId: Long?, pageInitTime: Long) {
        Logger2.info("LessonApmTrackUtils", "sendEventCreatePageInitTime  pageInitTime:$pageInitTime")

        // Zero passes this check, unlike the positivity test in sendSwitchPageFirst; only negative
        // durations are dropped.
        if (pageInitTime < 0) {
            return
        }

        val metricMap = JSONObject().apply {
            put("duration", pageInitTime)
        }

        // A null lessonId is reported as lesson_id 0 rather than skipping the event.
        b_2.a(
            "lesson_create_page_init_time",
            null,
            metricMap,
            buildLessonParams(
                lessonId ?: 0L,
                null
            )
        )
    }

    fun sendCreatePageNetTime(lessonId: Long?, netTime: Long) {
        Logger2.info("LessonApmTrackUtils", "sendEventCreatePageNetTime  netTime:$netTime")

        // The log line above is written before this check, so skipped samples still appear in the
        // log.
        if (lessonId == null || netTime < 0) {
            return
        }

        val metricMap = JSONObject().apply {
            put("duration", netTime)
        }

        b_2.a(
            "lesson_create_page_net_time",
            null,
            metricMap,
            buildLessonParams(
                lessonId,
                null
            )
        )
    }

    fun sendCreatePageDataDisposeTime(lessonId: Long?, pluginData: PluginData?, dataTime: Long) {
        Logger2.info(
            "LessonApmTrackUtils",
            "sendEventCreatePageDataDisposeTime  pluginType:${pluginData?.pluginType}   dataTime:$dataTime"
        )

        if (lessonId == null || dataTime < 0) {
            return
        }

        // pluginData feeds both the category and the lesson params, so with null pluginData
        // neither carries component fields.
        val categoryMap = JSONObject().apply {
            put("component_type", pluginData?.pluginType)
        }

        val metricMap = JSONObject().apply {
            put("duration", dataTime)
        }

        b_2.a(
            "lesson_create_page_data_dispose_time",
            categoryMap,
            metricMap,
            buildLessonParams(
                lessonId,
                pluginData
            )
        )
    }

    fun sendCreatePageFirstFrameTime(lessonId: Long?, pluginData: PluginData?, firstFrameTime: Long) {
        Logger2.info(
            "LessonApmTrackUtils",
            "sendEventCreatePageFirstFrameTime  pluginType:${pluginData?.pluginType}   firstFrameTime:$firstFrameTime"
        )

        if (lessonId == null || firstFrameTime < 0) {
            return
        }

        val categoryMap = JSONObject().apply {
            put("component_type", pluginData?.pluginType)
        }

        val metricMap = JSONObject().apply {
            put("duration", firstFrameTime)
        }

        b_2.a(
            "lesson_create_page_first_frame_time",
            categoryMap,
            metricMap,
            buildLessonParams(
                lessonId,
                pluginData
            )
        )
    }

    /**
     * Unlike sendSwitchPageFirst, this reports only the first-frame phase, under
     * first_frame_duration, and sets no wrong-data flag.
     */
    fun sendSwitchPageTime(lessonId: Long?, pluginData: PluginData?, firstFrameTime: Long) {
        Logger2.info(
            "LessonApmTrackUtils",
            "sendEventSwitchPage   pluginType:${pluginData?.pluginType}   firstFrameTime:$firstFrameTime"
        )
        if (lessonId == null || firstFrameTime < 0) {
            return
        }

        val categoryMap = JSONObject().apply {
            put("component_type", pluginData?.pluginType)
        }

        val metricMap = JSONObject().apply {
            put("first_frame_duration", firstFrameTime)
        }

        b_2.a(
            "lesson_switch_page_time",
            categoryMap,
            metricMap,
            buildLessonParams(
                lessonId,
                pluginData
            )
        )
    }
}
