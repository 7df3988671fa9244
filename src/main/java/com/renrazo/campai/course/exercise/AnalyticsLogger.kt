package com.renrazo.campai.course.exercise

import com.renrazo.doraemon.utility.JsonUtils
import com.ss.android.common.applog.AppLogger

/** The lesson page's exercise events (AppLog, page lesson_page). */
object AnalyticsLogger {
    private const val PAGE = "lesson_page"

    @JvmStatic
    fun logEvent(content: String) {
        AppLogger.onEvent("click", JsonUtils.newObject(null).apply {
            put("page_name", PAGE)
            put("content", content)
        })
    }

    @JvmStatic
    fun logSwapCount(count: Int) {
        AppLogger.onEvent("exercise_swap", JsonUtils.newObject(null).apply {
            put("page_name", PAGE)
            put("swap_count", count)
        })
    }

    /** Time spent on question [order] (1-based), pauses left out. */
    @JvmStatic
    fun logAnswerDuration(durationMs: Long, order: Int) {
        AppLogger.onEvent("answer_duration", JsonUtils.newObject(null).apply {
            put("page_name", PAGE)
            put("position", "challenge")
            put("duration", durationMs)
            put("order", order)
        })
    }

    @JvmStatic
    fun logNextQuestion() = logEvent("next_question")

    @JvmStatic
    fun logQuestionShow() {
        AppLogger.onEvent("show", JsonUtils.newObject(null).apply {
            put("page_name", PAGE)
            put("content", "question")
            put("position", "challenge")
        })
    }
}
