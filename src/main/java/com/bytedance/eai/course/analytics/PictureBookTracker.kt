/*
 * Builds picture-book event payloads on top of the current lesson's log parameters and passes each
 * one, with an event name, to a_2.a. Every method starts from getCurrentLessonLog, adds fixed
 * h1_name and h2_name values plus its own fields, then makes the call. When no lesson screen is on
 * top, the method does nothing.
 */
package com.bytedance.eai.course.analytics

import com.ss.android.common.b.a_2

object PictureBookTracker {

    /**
     * 绘本页面曝光
     */
    fun reportShowPage(bookId: String) {
        val json = getCurrentLessonLog()
        json?.apply {
            // This overwrites any h1_name already present in the lesson parameters.
            put("h1_name", "classroom")
            put("h2_name", "picture_book")
            put("book_id", bookId)
        }
        // A null here means no LessonActivity is on top, so a_2.a is not called and the event is
        // dropped.
        json?.let {
            a_2.a(
                "show_page",
                it
            )
        }
    }

    /**
     * 绘本练习结果
     */
    fun reportExerciseResult(
        bookId: String,
        exerciseId: String,
        exerciseRank: Int,
        exerciseType: String,
        exerciseScore: Float,
        exerciseResultLevel: String,
        answerTimes: Int,
        duration: Long
    ) {
        val json = getCurrentLessonLog()
        json?.apply {
            put("h1_name", "classroom")
            put("h2_name", "picture_book")
            put("book_id", bookId)
            put("exercise_id", exerciseId)
            // The rank is put exactly as given, unlike buildExerciseLog, which adds 1 to a
            // zero-based rank.
            put("exercise_rank", exerciseRank)
            put("exercise_type", exerciseType)
            put("exercise_score", exerciseScore)
            put("exercise_result_level", exerciseResultLevel)
            put("answer_times", answerTimes)
            put("duration", duration)
        }
        json?.let {
            a_2.a(
                "exercise_result",
                it
            )
        }
    }

    /**
     * 绘本练习完成
     */
    fun reportItemFinish(bookId: String, duration: Long) {
        val json = getCurrentLessonLog()
        json?.apply {
            put("h1_name", "classroom")
            put("h2_name", "picture_book")
            put("book_id", bookId)
            // The duration is stored exactly as the caller passes it, with no conversion.
            put("duration", duration)
        }
        json?.let {
            a_2.a(
                "item_finish",
                it
            )
        }
    }

    /**
     * 点击事件
     */
    fun reportButtonClick(bookId: String, buttonType: String) {
        val json = getCurrentLessonLog()
        json?.apply {
            put("h1_name", "classroom")
            put("h2_name", "picture_book")
            put("book_id", bookId)
            // Every click logged here is tagged with the finish_page group, and buttonType tells
            // the buttons apart.
            put("button_group", "finish_page")
            put("button_type", buttonType)
        }
        json?.let {
            a_2.a(
                "click_button",
                it
            )
        }
    }


}
