package com.renrazo.campai.course.detail

import com.bytedance.frameworks.base.mvp.MvpView
import com.renrazo.campai.model.nano.RespOfLessonInfo

/** The lesson detail screen as its presenter sees it. */
interface CourseDetailView : MvpView {
    fun showLessonInfo(lessonInfo: RespOfLessonInfo)

    fun showErrorView()

    /** The lesson is loading. */
    fun initWindow()
}
