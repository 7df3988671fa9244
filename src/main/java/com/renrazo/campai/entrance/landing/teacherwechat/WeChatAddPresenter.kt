/*
 * Passes the landing straight to the view and records the last copy action. Next reports
 * WECHAT_ADDED and calls the view's onCleared only when the server accepts.
 */
package com.renrazo.campai.entrance.landing.teacherwechat

import android.content.Context
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.renrazo.campai.entrance.landing.LandingEvent
import com.renrazo.campai.entrance.landing.reportLandingEvent
import com.renrazo.campai.guix.widget.CopyType
import com.renrazo.campai.model.nano.RespOfUserLanding

/** The landing's add-teacher step: the teacher's guide and WeChat card; "next" reports the step done. */
class WeChatAddPresenter(context: Context?) : MvpPresenter<WeChatAddView>(context) {
    /**
     * Null until onCopy runs; each later copy replaces it.
     */
    var copied: CopyType? = null
        private set

    fun bindLanding(landing: RespOfUserLanding) {
        mvpView?.showLanding(landing)
    }

    fun onCopy(copyType: CopyType) {
        copied = copyType
    }

    fun onNextStep() {
        reportLandingEvent(LandingEvent.WECHAT_ADDED) { ok, _ -> if (ok) mvpView?.onCleared() }
    }
}
