/*
 * Fits the shared schedule presenter to an order. onItemReady binds the order's time setting and
 * package. submit runs set_user_schedule_check and then set_user_schedule with the same dates,
 * time and package, and stops at the first refusal or transport error through onSubmitFailed. On
 * success, the base onSubmitted runs and then the host moves to the next step.
 */
package com.renrazo.campai.entrance.ordersupplement.schedule

import android.content.Context
import com.renrazo.campai.entrance.base.BaseSchedulePresenter
import com.renrazo.campai.entrance.base.cpaClientApi
import com.renrazo.campai.entrance.base.whenDone
import com.renrazo.campai.entrance.ordersupplement.OrderSupplementPresenter
import com.renrazo.campai.model.nano.ClassDate
import com.renrazo.campai.model.nano.ReqOfSetUserSchedule
import com.renrazo.campai.model.nano.ReqOfSetUserScheduleCheck
import com.renrazo.campai.model.nano.RespOfGetUserOrderConfigInfo
import com.renrazo.campai.model.nano.TimeSection

/**
 * The schedule step of the order supplement: the order's time setting; confirm checks the pick
 * (set_user_schedule_check: a refusal is shown and nothing is booked), books it
 * (set_user_schedule) and goes on to the finish step.
 */
class OrderSchedulePresenter(context: Context?) : BaseSchedulePresenter(context) {
    override fun onItemReady(item: Any?) {
        val info = item as? RespOfGetUserOrderConfigInfo ?: return
        // The order's own packageId wins; when it is 0, the time setting's packageId is used, or
        // else 0. For example, packageId 0 with setting package 7 binds 7.
        bind(info.timeSetting, if (info.packageId != 0L) info.packageId else info.timeSetting?.packageId ?: 0)
    }

    override fun submit(classDate: Array<ClassDate>, classTime: TimeSection) {
        val check = ReqOfSetUserScheduleCheck().setPackageId(packageId)
        check.classDate = classDate
        check.classTime = classTime
        cpaClientApi.setUserScheduleCheck(check).whenDone({ resp ->
            if (resp.errNo != 0) {
                onSubmitFailed(resp.errTips)
                return@whenDone
            }
            val req = ReqOfSetUserSchedule().setPackageId(packageId)
            req.classDate = classDate
            req.classTime = classTime
            cpaClientApi.setUserSchedule(req).whenDone({ set ->
                if (set.errNo != 0) onSubmitFailed(set.errTips) else onSubmitted()
            }, ::onSubmitFailed)
        }, ::onSubmitFailed)
    }

    override fun onSubmitted() {
        super.onSubmitted()
        // Does nothing when the context is not the order supplement activity.
        OrderSupplementPresenter.of(context)?.nextStep()
    }
}
