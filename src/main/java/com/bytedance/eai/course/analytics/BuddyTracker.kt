/*
 * Sends buddy-feature analytics events for the classroom. Each method takes the current lesson log
 * parameters and returns without sending when they are null. Otherwise it adds h1_name classroom,
 * an h2_name page and its own fields, then passes the event name and parameters on. Intro and
 * callout page entries go out as enter_page, submission results as item_submit, and button taps as
 * click_button, grouped by button_group.
 */
package com.bytedance.eai.course.analytics

/** 课堂搭子（buddy）相关埋点。 */
object BuddyTracker {

    fun reportBuddyIntroEntered() {
        // A null lesson log drops this event silently; the same guard opens every method here.
        val params = getCurrentLessonLog() ?: return
        params.put("h1_name", "classroom")
        params.put("h2_name", "buddy_intro")
        com.ss.android.common.b.a_2.a("enter_page", params)
    }

    fun reportBuddyCalloutEntered() {
        val params = getCurrentLessonLog() ?: return
        params.put("h1_name", "classroom")
        params.put("h2_name", "buddy_callout")
        com.ss.android.common.b.a_2.a("enter_page", params)
    }

    /**
     * status and failMsg are put as given, with no check for empty values.
     */
    fun reportSubmitResult(status: String, failMsg: String) {
        val params = getCurrentLessonLog() ?: return
        params.put("h1_name", "classroom")
        params.put("h2_name", "buddy_callout")
        params.put("status", status)
        params.put("fail_msg", failMsg)
        com.ss.android.common.b.a_2.a("item_submit", params)
    }

    fun reportAskQuestionClick(buttonType: String) {
        val params = getCurrentLessonLog() ?: return
        params.put("h1_name", "classroom")
        params.put("h2_name", "buddy_callout")
        params.put("button_group", "buddy_ask_question")
        params.put("button_type", buttonType)
        com.ss.android.common.b.a_2.a("click_button", params)
    }

    /**
     * Only this method and reportBuddyFunctionClick attach video_time; the ask-question and close
     * taps omit it.
     */
    fun reportBuddyCalloutClick(videoTime: Long) {
        val params = getCurrentLessonLog() ?: return
        params.put("h1_name", "classroom")
        params.put("h2_name", "buddy_callout")
        params.put("button_group", "callout")
        params.put("button_type", "buddy_click")
        params.put("video_time", videoTime)
        com.ss.android.common.b.a_2.a("click_button", params)
    }

    fun reportBuddyFunctionClick(buttonType: String, videoTime: Long) {
        val params = getCurrentLessonLog() ?: return
        params.put("h1_name", "classroom")
        params.put("h2_name", "buddy_callout")
        params.put("button_group", "buddy_func")
        params.put("button_type", buttonType)
        params.put("video_time", videoTime)
        com.ss.android.common.b.a_2.a("click_button", params)
    }

    /**
     * Close taps are told apart from other callout taps by button_group buddy_close, with
     * buttonType naming the control.
     */
    fun reportBuddyCloseClick(buttonType: String) {
        val params = getCurrentLessonLog() ?: return
        params.put("h1_name", "classroom")
        params.put("h2_name", "buddy_callout")
        params.put("button_group", "buddy_close")
        params.put("button_type", buttonType)
        com.ss.android.common.b.a_2.a("click_button", params)
    }
}
