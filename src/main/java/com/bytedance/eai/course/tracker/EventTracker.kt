package com.bytedance.eai.course.tracker

import com.ss.android.common.applog.AppLogNewUtils
import org.json.JSONObject

/** Analytics of the older lesson video scene: play, pause, speed and evaluation events, with the play position. */
class EventTracker {
    /** Where the video stands (ms); events report time from here. */
    var playTime: Long = 0L

    fun reportEvent(event: String, speed: Any?, dataId: String, source: String, duration: Long) {
        log(event, JSONObject().put("speed", speed?.toString()).put("data_id", dataId).put("source", source)
            .put("duration", duration).put("play_time", playTime))
    }

    companion object {
        @JvmStatic
        val instance = EventTracker()

        fun onVideoPrepare() = log("video_prepare", JSONObject())

        fun reportVideoEvent(event: Any, lessonId: String, source: String, position: Long?, duration: Long?) {
            log(event.toString(), JSONObject().put("lesson_id", lessonId).put("source", source)
                .put("position", position ?: 0L).put("duration", duration ?: 0L))
        }

        fun reportSpeedEvent(event: String, speed: Any?, lessonId: String, source: String, position: Long) {
            log(event, JSONObject().put("speed", speed?.toString()).put("lesson_id", lessonId)
                .put("source", source).put("position", position))
        }

        /** An event with no parameters (the analysis bar's "unfold" and "pack_up"). */
        fun track(event: String) = log(event, JSONObject())

        fun trackLesson(lessonId: Long) = log("evaluation_show", JSONObject().put("lesson_id", lessonId))

        fun recordEvaluation(lessonId: Long, level: Int) =
            log("evaluation_select", JSONObject().put("lesson_id", lessonId).put("level", level))

        private fun log(event: String, params: JSONObject) = AppLogNewUtils.onEventV3ForStatistics(event, params)
    }
}
