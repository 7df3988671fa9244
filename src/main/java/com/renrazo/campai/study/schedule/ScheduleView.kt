package com.renrazo.campai.study.schedule

import com.bytedance.frameworks.base.mvp.MvpView
import com.renrazo.campai.model.nano.RespOfLessonSchedule

/** The course schedule screen as its presenter sees it. */
interface ScheduleView : MvpView {
    /** [curlesson]: the unit to scroll to (-1: none is current). */
    fun showSchedule(result: RespOfLessonSchedule, curlesson: Int)

    /** No unit has lessons yet (or all are made up). */
    fun showEmptySchedule(schedule: RespOfLessonSchedule?)

    /** The schedule could not be loaded: the retry page. */
    fun initWindow()
}
