/*
 * Holds one lesson's playback state and drives the lesson player's view. onCreate reads lesson_id
 * and study_stage from the extras and loads lesson_info; a successful reply builds a new
 * LessonState whose onComplete hook leads back to onPluginComplete. Each completed plugin is
 * reported, then the next one is shown, and the last one ends the stage. Time on screen builds up
 * through onResume and onPause and is sent on every pause.
 */
package com.renrazo.campai.course

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.renrazo.campai.course.model.CourseContext
import com.renrazo.campai.course.model.LessonState
import com.renrazo.campai.course.model.PluginModel
import com.renrazo.campai.model.nano.LessonStage
import com.renrazo.campai.model.nano.LessonStudyDuration
import com.renrazo.campai.model.nano.ReqOfReportLessonStudyDuration
import com.renrazo.campai.model.nano.ReqOfReportPluginFinish
import com.renrazo.campai.model.nano.ReqOfReportStageFinish
import com.renrazo.campai.model.nano.ReqOfReportStageStart
import com.renrazo.campai.model.nano.RespOfLessonInfo

/**
 * The lesson player's logic: loads lesson_info for the route's lesson_id, picks the stage
 * (study_stage, else the first stage that can be entered and has plugins), plays its plugins in
 * order and reports start, each plugin's finish, the stage's finish and the time studied.
 */
class CourseMainPresenter(context: Context) : MvpPresenter<CourseMainView>(context) {

    /**
     * A placeholder with an empty reply and no stage until reload() succeeds.
     */
    var lessonState: LessonState = LessonState(PluginModel(RespOfLessonInfo()), null)
        private set

    /**
     * 0 when lesson_id is missing or not a number; reportDuration then sends nothing.
     */
    var lessonId = 0L
        private set
    /**
     * -1 means no stage was asked for, so pickStage chooses one itself.
     */
    private var studyStage = -1
    /**
     * The elapsedRealtime at which the lesson became visible, or 0 while it is hidden.
     */
    private var visibleSince = 0L
    private var startedAt = 0L
    private var studiedMs = 0L

    override fun onCreate(extras: Bundle?, savedInstanceState: Bundle?) {
        super.onCreate(extras, savedInstanceState)
        lessonId = extras?.get("lesson_id")?.toString()?.toLongOrNull() ?: 0L
        studyStage = extras?.get("study_stage")?.toString()?.toIntOrNull() ?: -1
        reload()
    }

    fun reload() {
        mvpView?.showLoading()
        // A reply with a non-zero err_no shows its tips. A missing body or a failed call goes to
        // initWindow, the view's load failure.
        courseApi.lessonInfo(lessonId).onDone({ resp ->
            if (resp.getErrNo() != 0) {
                mvpView?.showError(resp.getErrTips() ?: "")
                return@onDone
            }
            val state = LessonState(PluginModel(resp), pickStage(resp))
            state.onComplete = { onPluginComplete(it) }
            lessonState = state
            mvpView?.onLessonLoaded()
        }, {
            mvpView?.initWindow()
        })
    }

    private fun pickStage(resp: RespOfLessonInfo): LessonStage? {
        val stages = resp.stages ?: return null
        // Stages without plugins are never picked.
        val playable = stages.filter { !it.contentPlugins.isNullOrEmpty() }
        // A requested stage type has no fallback: if no playable stage matches, the stage is null.
        if (studyStage >= 0) return playable.firstOrNull { it.getStageType() == studyStage }
        // For playable stages B (enter status 1) and C (enter status 2), C is picked; with no
        // status 2, B is.
        return playable.firstOrNull { it.enterInfo?.getEnterStatus() == 2 } ?: playable.firstOrNull()
    }

    /** A stage starts with its first plugin; a stage finished before is a restart. */
    fun onPluginShown(plugin: CourseContext) {
        if (startedAt == 0L) startedAt = System.currentTimeMillis()
        if (plugin.index != 0) return
        courseApi.reportStageStart(ReqOfReportStageStart().setLessonId(lessonId)
            .setStudyStage(plugin.studyStage).setPluginId(plugin.info.getPluginId() ?: "")
            .setIsRestart(plugin.stage.getEverFinished())).onDone({})
    }

    private fun onPluginComplete(plugin: CourseContext) {
        // A completion from a plugin that is no longer current is ignored, so a second complete()
        // cannot skip a plugin.
        if (lessonState.currentPlugin !== plugin) return
        courseApi.reportStagePluginFinish(ReqOfReportPluginFinish().setLessonId(lessonId)
            .setPluginId(plugin.info.getPluginId() ?: "").setStudyStage(plugin.studyStage)).onDone({})
        val next = lessonState.next()
        if (next != null) {
            mvpView?.showPlugin(next)
            return
        }
        courseApi.reportStageFinish(ReqOfReportStageFinish().setLessonId(lessonId)
            .setStudyStage(plugin.studyStage)).onDone({ resp ->
            if (resp.getErrNo() == 0) lessonState.lessonInfo.coinCount = resp.getCoinInLesson()
            mvpView?.finish()
        }, { mvpView?.finish() })
    }

    /** Time counts while the lesson is on screen. */
    fun setLessonVisible(visible: Boolean) {
        val now = SystemClock.elapsedRealtime()
        if (visible) {
            // Repeated visible calls keep the first start time.
            if (visibleSince == 0L) visibleSince = now
        } else if (visibleSince != 0L) {
            // Visible at 10000 and hidden at 70000 adds 60000 ms.
            studiedMs += now - visibleSince
            visibleSince = 0L
        }
    }

    override fun onResume() {
        super.onResume()
        setLessonVisible(true)
    }

    override fun onPause() {
        super.onPause()
        setLessonVisible(false)
        reportDuration()
    }

    private fun reportDuration() {
        if (studiedMs <= 0L || lessonId == 0L) return
        val end = System.currentTimeMillis()
        val duration = LessonStudyDuration().setLessonId(lessonId)
            .setStartTime((end - studiedMs) / 1000).setEndTime(end / 1000)
        // Cleared before sending, so the next pause reports only new time.
        studiedMs = 0L
        val req = ReqOfReportLessonStudyDuration()
        req.studyDurations = arrayOf(duration)
        courseApi.reportLessonStudyDuration(req).onDone({})
    }
}
