/*
 * Presenter that fetches the lesson packages and passes the result to its view. Only one request
 * is live: loadData cancels the previous call, and callbacks of a cancelled call are ignored, so a
 * stale answer never reaches the view.
 */
package com.renrazo.campai.profile.course

import android.content.Context
import com.bytedance.eai.xspace.network.ApiFactory
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.renrazo.campai.model.nano.RespOfMyLessonPackages
import com.renrazo.campai.network.CPAClientApi

/**
 * Loads the user's lesson packages (my_lesson_packages) for the my-courses screen; a failed call
 * hands the screen null so it shows the retry page.
 */
class MyCoursePresenter(context: Context) : MvpPresenter<MyCourseView>(context) {
    val title: String = "我的课程"

    private var call: Call<RespOfMyLessonPackages>? = null

    fun loadData() {
        call?.cancel()
        val c = ApiFactory.create(CPAClientApi::class.java).myLessonPackages()
        call = c
        c.enqueue(object : Callback<RespOfMyLessonPackages> {
            override fun onResponse(call: Call<RespOfMyLessonPackages>, response: SsResponse<RespOfMyLessonPackages>) {
                if (call.isCanceled) return
                // A response without a body is still passed on with true, so the view can get null
                // here as well.
                mvpView?.showPackages(response.body(), true)
            }

            override fun onFailure(call: Call<RespOfMyLessonPackages>, t: Throwable) {
                if (call.isCanceled) return
                mvpView?.showPackages(null, false)
            }
        })
    }

    override fun onDestroy() {
        // Cancelling before super.onDestroy keeps callbacks from reaching a torn-down view.
        call?.cancel()
        super.onDestroy()
    }
}
