package com.renrazo.campai.entrance.landing

import com.renrazo.campai.entrance.base.cpaClientApi
import com.renrazo.campai.entrance.base.whenDone
import com.renrazo.campai.model.nano.ReqOfReportUserLandingEvent

/**
 * A landing step is done: reports its event (report_user_landing_event), after which the server's
 * get_user_landing names the next step. [done] gets whether the server took it, and its message.
 */
internal fun reportLandingEvent(event: Int, done: (Boolean, String?) -> Unit) {
    cpaClientApi.reportUserLandingEvent(ReqOfReportUserLandingEvent().setUserEvent(event)).whenDone(
        { done(it.errNo == 0, it.errTips) }, { done(false, it) })
}

/** The landing events the steps report. */
internal object LandingEvent {
    const val GUIDE_BUY = 1
    const val WECHAT_ADDED = 2
    const val STUDENT_CARD = 3
    const val STUDENT_INFO = 4
    const val SCHEDULE = 5
}
