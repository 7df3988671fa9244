/*
 * Presenter of the schedule screen. onCreate reads the package id and a lesson-status flag from
 * the extras, so fetchSchedule must come after it. fetchSchedule sends the view one outcome: the
 * retry page on failure, the empty page when no unit holds lessons, or the schedule with the unit
 * to scroll to.
 */
package com.renrazo.campai.study.schedule

import android.content.Context
import android.os.Bundle
import com.bytedance.eai.xspace.network.ApiFactory
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.renrazo.campai.model.nano.RespOfLessonSchedule
import com.renrazo.campai.network.CPAClientApi

/**
 * The course schedule screen's presenter: loads lesson_schedule for the screen's package_id and
 * counts the lessons booked in it; a package with no booked lesson is shown empty.
 */
class CourseSchedulePresenter(context: Context) : MvpPresenter<ScheduleView>(context) {
    var coursePackId = 0L
        private set

    /** The lessons of the package that have a time (0 until loaded). */
    var scheduleCount = 0
        private set

    private var onlyLessonStatus = 0

    override fun onCreate(extras: Bundle?, savedInstanceState: Bundle?) {
        super.onCreate(extras, savedInstanceState)
        // Calling toString and then parsing accepts an id stored as a Long, Int or String: "42"
        // gives 42, while a missing or non-numeric value gives 0.
        coursePackId = extras?.get("package_id")?.toString()?.toLongOrNull() ?: 0L
        onlyLessonStatus = extras?.get("only_lesson_status")?.toString()?.toIntOrNull() ?: 0
    }

    fun fetchSchedule() {
        ApiFactory.create(CPAClientApi::class.java).lessonSchedule(coursePackId, onlyLessonStatus)
            .enqueue(object : Callback<RespOfLessonSchedule> {
                override fun onResponse(call: Call<RespOfLessonSchedule>, response: SsResponse<RespOfLessonSchedule>) {
                    val body = response.body()
                    if (body == null || body.getErrNo() != 0) {
                        mvpView?.initWindow()
                        return
                    }
                    val units = body.coursePackage?.units ?: emptyArray()
                    // Sums userLessons across units: units of 2, 0 and 3 lessons give 5. It is set
                    // before the view is called, and a failed load keeps the previous count.
                    scheduleCount = units.sumOf { it.userLessons?.size ?: 0 }
                    if (scheduleCount == 0) {
                        mvpView?.showEmptySchedule(body)
                    } else {
                        // An index outside units, such as 5 with 3 units, or a missing package
                        // becomes -1.
                        val current = body.coursePackage?.getCurrentUnitIdx() ?: -1
                        mvpView?.showSchedule(body, if (current in units.indices) current else -1)
                    }
                }

                override fun onFailure(call: Call<RespOfLessonSchedule>, t: Throwable) {
                    mvpView?.initWindow()
                }
            })
    }
}
