package com.renrazo.campai.course.report

import com.bytedance.frameworks.base.mvp.MvpView
import com.renrazo.campai.model.nano.Button
import com.renrazo.campai.model.nano.IntroLessonTips
import com.renrazo.campai.model.nano.StudyStatistics
import com.renrazo.campai.model.nano.TeacherComment

/** The lesson report screen as its presenter sees it. */
interface ReportView : MvpView {
    /** [statType]: 1 shows the correct rate, 0 the oral practice count. */
    fun showNormalReport(statType: Int, starCount: Int, lessonTitle: String, statistics: StudyStatistics, comment: TeacherComment?, button: Button)

    /** The report of an intro (trial) lesson: the teacher's comment and tips. */
    fun showPrepareReport(comment: TeacherComment?, tips: Array<IntroLessonTips>, button: Button)

    fun showLoadError()

    /** The report is loading. */
    fun initWindow()
}
