/*
 * Builds analytics events for the study page and practice entries as JSONObjects and passes each,
 * with an event name such as enter_page, click_button or item_show, to a_2.a. Every public method
 * first asks PatchProxy whether a Robust patch handles the call and returns early if so, then
 * fills mostly fixed keys such as h1_name and h2_name plus its arguments. Four methods,
 * reportPageEnter, reportScheduleSwitch, reportLessonShow and reportItemShow, share
 * lastReportTimes to drop repeats of one key within 2000 ms; the rest report every call. Two
 * private formatters turn numeric finish codes into status labels.
 */
package com.bytedance.eai.study

import com.bytedance.edu.campai.model.nano.LessonTaskDetail
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.common.b.a_2
import org.json.JSONObject

object StudyEventTracker {
    /**
     * Robust redirect hook shared by every method here; while it is null the PatchProxy checks
     * report unsupported and the normal bodies run.
     */
    var redirector: ChangeQuickRedirect? = null
    // last report time per throttle key, used to drop repeats within 2 seconds
    private val lastReportTimes = HashMap<String, Long>()
    /**
     * The throttle key holds h2Name only, so entering the same page with different subjects within
     * 2 s still sends one event; subject defaults to 0 and is written only when positive.
     */
    fun reportPageEnter(h2Name: String, subject: Int = 0) {
        if (PatchProxy.proxy(arrayOf(h2Name, subject), this, redirector, false, 15835).isSupported) return

        val functionName = "onEventEnterPage$h2Name"
        // Example: a report at t=10000 stores 10000; a call at t=11500 gives 1500 < 2000 and
        // returns; one at t=12000 gives 2000, not less, so it reports. A dropped call returns
        // before the store below, so the window counts from the last sent event, not the last
        // attempt.
        if (lastReportTimes.containsKey(functionName) && (System.currentTimeMillis() - (lastReportTimes[functionName] ?: 0) < 2000)) return
        lastReportTimes[functionName] = System.currentTimeMillis()

        val logObj = JSONObject().apply {
            put("h1_name", "study_page")
            put("h2_name", h2Name)
            if(subject > 0) put("subject", subject)
        }
        a_2.a("enter_page", logObj)
    }

    /**
     * lessonId goes out as a string while subject stays a number; a null finishStatus becomes an
     * empty status via formatFinishStatus.
     */
    fun reportTrailEnter(subject: Int, lessonId: Long, lessonName: String, finishStatus: Int?, h2Name: String) {
        if (PatchProxy.proxy(
                arrayOf(subject, lessonId, lessonName, finishStatus, h2Name),
                this,
                redirector,
                false,
                15831
            ).isSupported
        ) return

        val logObj = JSONObject().apply {
            put("h1_name", "study_page")
            put("h2_name", h2Name)
            put("button_type", "trail_enter")
            put("status", formatFinishStatus(finishStatus))
            put("lesson_id", lessonId.toString())
            put("lesson_name", lessonName)
            put("subject", subject)
        }
        a_2.a("click_button", logObj)
    }

    /**
     * Same shape as reportTrailEnter without lesson fields, with button_type trail_report.
     */
    fun reportTrailReport(subject: Int, finishStatus: Int?, h2Name: String) {
        if (PatchProxy.proxy(
                arrayOf(subject, finishStatus, h2Name),
                this,
                redirector,
                false,
                15842
            ).isSupported
        ) return

        val logObj = JSONObject().apply {
            put("h1_name", "study_page")
            put("h2_name", h2Name)
            put("button_type", "trail_report")
            put("status", formatFinishStatus(finishStatus))
            put("subject", subject)
        }
        a_2.a("click_button", logObj)
    }

    fun reportAssessmentEnter(subject: Int, finishStatus: Int?, h2Name: String) {
        if (PatchProxy.proxy(
                arrayOf(subject, finishStatus, h2Name),
                this,
                redirector,
                false,
                15849
            ).isSupported
        ) return

        val logObj = JSONObject().apply {
            put("h1_name", "study_page")
            put("h2_name", h2Name)
            put("button_type", "assessment_enter")
            put("status", formatFinishStatus(finishStatus))
            put("subject", subject)
        }
        a_2.a("click_button", logObj)
    }

    /**
     * h2_name is fixed to trail_date; chosenTime is passed through unparsed as schedule, and a
     * null subject leaves that key out rather than writing null.
     */
    fun reportScheduleChosen(subject: Int?, buttonType: String, chosenTime: String) {
        if (PatchProxy.proxy(
            arrayOf(subject, buttonType, chosenTime),
            this,
            redirector,
            false,
            15839
            ).isSupported) return
        val logObj = JSONObject().apply {
            put("h1_name", "study_page")
            put("h2_name", "trail_date")
            put("button_type", buttonType)
            put("schedule", chosenTime)
            if (subject != null) put("subject", subject)
        }
        a_2.a("click_button", logObj)
    }

    /**
     * Same trail_date page as reportScheduleChosen but with the fixed choose_time button type and
     * no schedule value.
     */
    fun reportTrailDateClick(subject: Int?) {
        if (PatchProxy.proxy(arrayOf(subject), this, redirector, false, 15832).isSupported) return

        val logObj = JSONObject().apply {
            put("h1_name", "study_page")
            put("h2_name", "trail_date")
            put("button_type", "choose_time")
            if (subject != null) put("subject", subject)
        }
        a_2.a("click_button", logObj)
    }

    /**
     * isMissLesson is sent as its decimal string, e.g. 1 becomes "1", and no subject key is
     * written.
     */
    fun reportMySchedule(isMissLesson: Int) {
        if (PatchProxy.proxy(arrayOf(isMissLesson), this, redirector, false, 15829).isSupported) return
        val logObj = JSONObject().apply {
            put("h1_name", "study_page")
            put("h2_name", "formal_course_page")
            put("button_type", "my_schedule")
            put("is_missed_lesson", isMissLesson.toString())
        }
        a_2.a("click_button", logObj)
    }

    /**
     * Same fields as reportTrailEnter, but h2_name and button_type are fixed instead of taking
     * h2Name.
     */
    fun reportFormalCourseEnter(subject: Int, lessonId: Long, lessonName: String, finishStatus: Int?) {
        if (PatchProxy.proxy(
                arrayOf(subject, lessonId, lessonName, finishStatus),
                this,
                redirector,
                false,
                15833
            ).isSupported
        ) return

        val logObj = JSONObject().apply {
            put("h1_name", "study_page")
            put("h2_name", "formal_course_page")
            put("button_type", "formal_course_enter")
            put("status", formatFinishStatus(finishStatus))
            put("lesson_id", lessonId.toString())
            put("lesson_name", lessonName)
            put("subject", subject)
        }
        a_2.a("click_button", logObj)
    }

    /**
     * Identical payload to reportFormalCourseEnter except h2_name my_schedule and button_type
     * lesson_enter.
     */
    fun reportLessonEnter(subject: Int, lessonId: Long, lessonName: String, finishStatus: Int?) {
        if (PatchProxy.proxy(
                arrayOf(subject, lessonId, lessonName, finishStatus),
                this,
                redirector,
                false,
                15848
            ).isSupported
        ) return

        val logObj = JSONObject().apply {
            put("h1_name", "study_page")
            put("h2_name", "my_schedule")
            put("button_type", "lesson_enter")
            put("status", formatFinishStatus(finishStatus))
            put("lesson_id", lessonId.toString())
            put("lesson_name", lessonName)
            put("subject", subject)
        }
        a_2.a("click_button", logObj)
    }

    /**
     * The key appends buttonType and subject with no separator, e.g. "next" and 2 give
     * onEventScheduleListSwitchClicknext2, so each button and subject pair gets its own 2 s
     * window.
     */
    fun reportScheduleSwitch(buttonType: String, subject: Int = 0) {
        if (PatchProxy.proxy(arrayOf(buttonType, subject), this, redirector, false, 15845).isSupported) return

        // 点击频控
        val functionName = "onEventScheduleListSwitchClick$buttonType$subject"
        if (lastReportTimes.containsKey(functionName) && (System.currentTimeMillis() - (lastReportTimes[functionName] ?: 0) < 2000)) return
        lastReportTimes[functionName] = System.currentTimeMillis()

        val logObj = JSONObject().apply {
            put("h1_name", "study_page")
            put("h2_name", "my_schedule")
            put("button_type", buttonType)
            // subject is always written here, including the default 0, unlike reportPageEnter
            // which omits values of 0 or less.
            put("subject", subject)
        }
        a_2.a("click_button", logObj)
    }


    /**
     * date is sent as the Long's decimal string, in whatever unit the caller supplies.
     */
    fun reportCalendarClick(date: Long) {
        if (PatchProxy.proxy(arrayOf(date), this, redirector, false, 15850).isSupported) return

        val logObj = JSONObject().apply {
            put("h1_name", "study_page")
            put("h2_name", "formal_course_page")
            put("button_type", "calendar")
            put("date", date.toString())
        }
        a_2.a("click_button", logObj)
    }

    /**
     * Practice events use their own h1/h2 names and formatPracticeStatus, where 40 means expire;
     * this item_show is not throttled, unlike reportItemShow.
     */
    fun reportPracticeShow(taskId: Long, finishStatus: Int) {
        if (PatchProxy.proxy(arrayOf(taskId, finishStatus), this, redirector, false, 15834).isSupported) return
        val logObj = JSONObject().apply {
            put("h1_name", "practice_makes_perfect")
            put("h2_name", "practice_makes_perfect_entry")
            put("task_id", taskId.toString())
            put("status", formatPracticeStatus(finishStatus))
        }
        a_2.a("item_show", logObj)
    }

    /**
     * Same payload as reportPracticeShow, logged as click_button instead of item_show.
     */
    fun reportPracticeClick(taskId: Long, finishStatus: Int) {
        if (PatchProxy.proxy(arrayOf(taskId, finishStatus), this, redirector, false, 15843).isSupported) return
        val logObj = JSONObject().apply {
            put("h1_name", "practice_makes_perfect")
            put("h2_name", "practice_makes_perfect_entry")
            put("task_id", taskId.toString())
            put("status", formatPracticeStatus(finishStatus))
        }
        a_2.a("click_button", logObj)
    }

    fun reportGoToChoose(subject: Int) {
        if (PatchProxy.proxy(arrayOf(subject), this, redirector, false, 15836).isSupported) return
        val logObj = JSONObject().apply {
            put("h1_name", "study_page")
            put("h2_name", "study_page")
            put("button_type", "go_to_choose")
            put("subject", subject)
        }
        a_2.a("click_button", logObj)
    }
    fun reportLessonShow(detail: LessonTaskDetail) {
        if (PatchProxy.proxy(arrayOf(detail), this, redirector, false, 15838).isSupported) return
        // The key is the lessonId with a prefix, so each lesson is throttled separately for 2000 ms.
        val functionName = "onEventLessonShow${detail.lessonId}"
        if (lastReportTimes.containsKey(functionName) && (System.currentTimeMillis() - (lastReportTimes[functionName] ?: 0) < 2000)) return
        lastReportTimes[functionName] = System.currentTimeMillis()

        // Uses page_name and content keys instead of h1/h2; lessonId is stringified, lessonName
        // goes in as it is.
        val logObj = JSONObject().apply {
            put("page_name", "home")
            put("lesson_id", detail.lessonId.toString())
            put("lesson_name", detail.lessonName)
            put("content", "home_lesson")
        }
        a_2.a("item_show", logObj)
    }

    /**
     * subject 1 logs English, 2 logs Chinese, and any other code its number as text, e.g. 3 gives
     * "3"; no separate subject key is sent.
     */
    fun reportLanguageClick(h2Name: String, subject: Int) {
        if (PatchProxy.proxy(arrayOf(h2Name, subject), this, redirector, false, 15846).isSupported) return
        val logObj = JSONObject().apply {
            put("h1_name", "study_page")
            put("h2_name", h2Name)
            put("button_type", when (subject) {
                1 -> "English"
                2 -> "Chinese"
                else -> subject.toString()
            })
        }
        a_2.a("click_button", logObj)
    }

    /**
     * The key is the bare subjectId string, which cannot equal the other throttle keys since those
     * all start with onEvent; subjectId is also sent under task_id.
     */
    fun reportItemShow(subjectId: Long, content: String, status: String) {
        if (PatchProxy.proxy(arrayOf(subjectId, content, status), this, redirector, false, 15851).isSupported) return
        val functionName = subjectId.toString()
        if (lastReportTimes.containsKey(functionName) && (System.currentTimeMillis() - (lastReportTimes[functionName] ?: 0) < 2000)) return
        lastReportTimes[functionName] = System.currentTimeMillis()

        val logObj = JSONObject().apply {
            put("task_id", subjectId.toString())
            put("content", content)
            put("status", status)
        }
        a_2.a("item_show", logObj)
    }

    /**
     * Unthrottled click counterpart to reportItemShow that adds page_name and button_type.
     */
    fun reportButtonClick(subjectId: Long, pageName: String, content: String, status: String, buttonType: String) {
        if (PatchProxy.proxy(arrayOf(subjectId, pageName, content, status, buttonType), this, redirector, false, 15844).isSupported) return
        val logObj = JSONObject().apply {
            put("task_id", subjectId.toString())
            put("page_name", pageName)
            put("content", content)
            put("status", status)
            put("button_type", buttonType)
        }
        a_2.a("click_button", logObj)
    }

    /**
     * A patched result is cast to String and used as is; otherwise 10, 20, 30 and 40 map to
     * locked, unfinished, finished and expire, and null or any other code, e.g. 5, gives "".
     */
    private fun formatPracticeStatus(finishStatus: Int?): String {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(finishStatus), this, redirector, false, 15837)
        if (proxyResult.isSupported) return proxyResult.result as String
        return when(finishStatus) {
            10 -> "locked"
            20 -> "unfinished"
            30 -> "finished"
            40 -> "expire"
            else -> ""
        }
    }

    /**
     * Shares 10, 20 and 30 with formatPracticeStatus but maps 5 to unopen and has no 40, so 40
     * here yields ""; null also yields "".
     */
    private fun formatFinishStatus(finishStatus: Int?): String {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(finishStatus), this, redirector, false, 15847)
        if (proxyResult.isSupported) return proxyResult.result as String
        return when(finishStatus) {
            10 -> "locked"
            20 -> "unfinished"
            30 -> "finished"
            5 -> "unopen"
            else -> ""
        }
    }
}
