package com.renrazo.campai.course

import com.bytedance.frameworks.base.mvp.MvpView
import com.renrazo.campai.course.model.CourseContext

/** What CourseMainPresenter hands the lesson player. initWindow() is the load failure. */
interface CourseMainView : MvpView {
    fun showPlugin(plugin: CourseContext)

    fun onLessonLoaded()

    fun initWindow()

    fun showLoading()

    fun showError(tips: String)

    fun finish()
}
