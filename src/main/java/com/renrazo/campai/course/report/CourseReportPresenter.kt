/*
 * Fetches the lesson's finish result over the network and turns it into one of two report screens,
 * or an error screen. onCreate reads lesson_id from the extras and calls retry. retry shows the
 * loading state through initWindow and enqueues the request, and the callback picks the
 * intro-lesson report or the normal one from the response body. retry can be called again after a
 * load error to repeat the request for the same id. trackEvent logs clicks tagged with that id.
 */
package com.renrazo.campai.course.report

import android.content.Context
import android.os.Bundle
import com.bytedance.eai.xspace.network.ApiFactory
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.renrazo.campai.model.nano.Button
import com.renrazo.campai.model.nano.RespOfFinishLessonResult
import com.renrazo.campai.model.nano.StudyStatistics
import com.renrazo.campai.network.CPAClientApi
import org.json.JSONObject

/**
 * The lesson report's presenter: loads finish_lesson_result for the screen's lesson_id and hands
 * the screen the intro-lesson report or the normal one (correct rate when the lesson had graded
 * answers, else the oral practice count).
 */
class CourseReportPresenter(context: Context) : MvpPresenter<ReportView>(context) {
    private var lessonId = 0L

    override fun onCreate(extras: Bundle?, savedInstanceState: Bundle?) {
        super.onCreate(extras, savedInstanceState)
        // The extra is read through toString, so a Long, Int or String value all parse. A missing
        // or non-numeric value leaves 0: "123" gives 123, "abc" gives 0.
        lessonId = extras?.get("lesson_id")?.toString()?.toLongOrNull() ?: 0L
        retry()
    }

    fun retry() {
        // The loading state is shown before every request, including repeats after a failure, so
        // the error view gives way while the call runs.
        mvpView?.initWindow()
        ApiFactory.create(CPAClientApi::class.java).finishLessonResult(lessonId).enqueue(object : Callback<RespOfFinishLessonResult> {
            override fun onResponse(call: Call<RespOfFinishLessonResult>, response: SsResponse<RespOfFinishLessonResult>) {
                val body = response.body()
                // A missing body and a nonzero error number are handled alike; only errNo 0 goes
                // on to a report.
                if (body == null || body.getErrNo() != 0) {
                    mvpView?.showLoadError()
                    return
                }
                // An absent bottom button becomes an empty Button, so both report calls always get
                // a non-null one.
                val button = body.bottomButton ?: Button()
                if (body.getIsIntroLesson()) {
                    mvpView?.showPrepareReport(body.teacherComment, body.introLessonTips ?: emptyArray(), button)
                } else {
                    // Absent statistics are replaced by an empty object before the correct-rate
                    // check, so the view always gets an instance.
                    val stats = body.studyStatistics ?: StudyStatistics()
                    val statType = if (stats.hasCorrectRate()) 1 else 0
                    mvpView?.showNormalReport(statType, body.getGradeLevel(), body.lessonMeta?.getTitle() ?: "", stats, body.teacherComment, button)
                }
            }

            // A transport failure ends in the same error view as a bad body.
            override fun onFailure(call: Call<RespOfFinishLessonResult>, t: Throwable) {
                mvpView?.showLoadError()
            }
        })
    }

    fun trackEvent(action: String) {
        // The event carries the id parsed in onCreate, so clicks are logged with 0 when the extra
        // was missing.
        com.ss.android.common.b.a_2.a("lesson_report_click", JSONObject().put("lesson_id", lessonId).put("action", action))
    }
}
