/*
 * Presenter that fetches the teacher list and passes it to TeacherView. fetchTeachers cancels any
 * call still running before starting a new one. Both callbacks return early for a cancelled call,
 * so only the latest request updates the view.
 */
package com.renrazo.campai.profile.teacher

import android.content.Context
import com.bytedance.eai.xspace.network.ApiFactory
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.renrazo.campai.model.nano.RespOfMyWxTeachers
import com.renrazo.campai.network.CPAClientApi

/** Loads the user's WeChat teachers (my_wx_teachers) for the my-teachers screen. */
class TeacherPresenter(context: Context) : MvpPresenter<TeacherView>(context) {
    private var call: Call<RespOfMyWxTeachers>? = null

    fun fetchTeachers() {
        call?.cancel()
        val c = ApiFactory.create(CPAClientApi::class.java).myWxTeachers()
        call = c
        c.enqueue(object : Callback<RespOfMyWxTeachers> {
            override fun onResponse(call: Call<RespOfMyWxTeachers>, response: SsResponse<RespOfMyWxTeachers>) {
                if (call.isCanceled) return
                // body() may be null here, and it is passed on with true all the same.
                mvpView?.showTeachers(response.body(), true)
            }

            override fun onFailure(call: Call<RespOfMyWxTeachers>, t: Throwable) {
                if (call.isCanceled) return
                mvpView?.showTeachers(null, false)
            }
        })
    }

    override fun onDestroy() {
        // Stops the pending request so no result arrives after the view is gone.
        call?.cancel()
        super.onDestroy()
    }
}
