package com.renrazo.campai.course.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bytedance.eai.xspace.network.ApiFactory
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.renrazo.campai.model.nano.RespOfLessonInfo
import com.renrazo.campai.network.CPAClientApi
import com.renrazo.campai.xspace.event.CourseStateEvent
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber
import org.json.JSONObject

/**
 * The lesson detail screen's presenter: loads lesson_info for the screen's lesson_id and opens the
 * lesson player at a chosen stage (a review unit by its sub-stage id); reloads when the player closes (CourseStateEvent).
 */
class CourseDetailPresenter(context: Context) : MvpPresenter<CourseDetailView>(context) {
    var lessonId = 0L
        private set

    override fun onCreate(extras: Bundle?, savedInstanceState: Bundle?) {
        super.onCreate(extras, savedInstanceState)
        lessonId = extras?.get("lesson_id")?.toString()?.toLongOrNull() ?: 0L
        retry()
        BusProvider.register(this)
    }

    @Subscriber
    private fun onRefresh(courseStateEvent: CourseStateEvent) {
        retry()
    }

    override fun onDestroy() {
        BusProvider.unregister(this)
        super.onDestroy()
    }

    fun retry() {
        mvpView?.initWindow()
        ApiFactory.create(CPAClientApi::class.java).lessonInfo(lessonId).enqueue(object : Callback<RespOfLessonInfo> {
            override fun onResponse(call: Call<RespOfLessonInfo>, response: SsResponse<RespOfLessonInfo>) {
                val body = response.body()
                if (body == null || body.getErrNo() != 0) mvpView?.showErrorView() else mvpView?.showLessonInfo(body)
            }

            override fun onFailure(call: Call<RespOfLessonInfo>, t: Throwable) {
                mvpView?.showErrorView()
            }
        })
    }

    /** Opens the lesson player (CourseMainActivity) at [stageType]; [tips] says the stage starts over. */
    fun restartStage(tips: String?, lessonId: Long, stageType: Int, subStageId: String = "") {
        val intent = Intent().setClassName(context, "com.renrazo.campai.course.CourseMainActivity")
            .putExtra("lesson_id", lessonId.toString())
            .putExtra("study_stage", stageType.toString())
            .putExtra("sub_stage_id", subStageId)
            .putExtra("restart_tips", tips ?: "")
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** Logs the review unit the user entered. */
    fun selectUnit(unitName: String) {
        log("unit_name", unitName)
    }

    /** Logs the stage the user entered, by its English title. */
    fun showEnTitle(enTitle: String?) {
        log("stage_title", enTitle ?: "")
    }

    private fun log(key: String, value: String) {
        val params = JSONObject().put("lesson_id", lessonId).put(key, value)
        com.ss.android.common.b.a_2.a("enter_lesson_stage", params)
    }
}
