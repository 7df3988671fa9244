package com.renrazo.campai.profile.teacher

import com.bytedance.frameworks.base.mvp.MvpView
import com.renrazo.campai.model.nano.RespOfMyWxTeachers

/** The my-teachers screen as its presenter sees it. */
interface TeacherView : MvpView {
    /** [isSuccess]: the call came back (false: it failed and [teachers] is null). */
    fun showTeachers(teachers: RespOfMyWxTeachers?, isSuccess: Boolean)
}
