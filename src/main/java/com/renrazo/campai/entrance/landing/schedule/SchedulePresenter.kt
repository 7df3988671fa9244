/*
 * Fits the shared schedule presenter to the landing. onItemReady binds the landing's time setting
 * and package, and submit books the picked dates and time with set_user_landing_schedule. Refusals
 * and transport errors go to onSubmitFailed. After the base onSubmitted runs, the SCHEDULE event
 * is reported and its result is ignored.
 */
package com.renrazo.campai.entrance.landing.schedule

import android.content.Context
import com.renrazo.campai.entrance.base.BaseSchedulePresenter
import com.renrazo.campai.entrance.base.cpaClientApi
import com.renrazo.campai.entrance.base.whenDone
import com.renrazo.campai.entrance.landing.LandingEvent
import com.renrazo.campai.entrance.landing.reportLandingEvent
import com.renrazo.campai.model.nano.ClassDate
import com.renrazo.campai.model.nano.ReqOfSetUserLandingSchedule
import com.renrazo.campai.model.nano.RespOfUserLanding
import com.renrazo.campai.model.nano.TimeSection

/** The landing's schedule step: the landing's time setting; confirm books it (set_user_landing_schedule). */
class SchedulePresenter(context: Context?) : BaseSchedulePresenter(context) {
    override fun onItemReady(item: Any?) {
        // Any item that is not a landing response is ignored, and the step stays unbound.
        val landing = item as? RespOfUserLanding ?: return
        bind(landing.timeSetting, landing.timeSetting?.packageId ?: 0)
    }

    override fun submit(classDate: Array<ClassDate>, classTime: TimeSection) {
        // The config type and grade come from the bound setting's option, and are 0 when it is
        // absent.
        val option = setting?.scheduleOption
        val req = ReqOfSetUserLandingSchedule().setPackageId(packageId)
            .setConfigType(option?.configType ?: 0).setGrade(option?.grade ?: 0)
        req.classDate = classDate
        req.classTime = classTime
        cpaClientApi.setUserLandingSchedule(req).whenDone({ resp ->
            if (resp.errNo != 0) onSubmitFailed(resp.errTips) else onSubmitted()
        }, ::onSubmitFailed)
    }

    override fun onSubmitted() {
        super.onSubmitted()
        reportLandingEvent(LandingEvent.SCHEDULE) { _, _ -> }
    }
}
