package com.renrazo.campai.profile.course

import com.bytedance.frameworks.base.mvp.MvpView
import com.renrazo.campai.model.nano.RespOfMyLessonPackages

/** The my-courses screen as its presenter sees it. */
interface MyCourseView : MvpView {
    /** [isSummary]: the load finished (false: it failed and [respOfMyLessonPackages] is null). */
    fun showPackages(respOfMyLessonPackages: RespOfMyLessonPackages?, isSummary: Boolean)
}
