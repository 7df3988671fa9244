/*
 * Runs the landing's last step. onCreate takes the landing response handed to the fragment, and
 * loadData asks get_landing_user_schedule for the booked lessons using the package, config type
 * and grade from its time setting. The view then shows either the schedule or an error. The action
 * button opens the main screen and closes the host activity.
 */
package com.renrazo.campai.entrance.landing.end

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.renrazo.campai.entrance.base.FinishPresenter
import com.renrazo.campai.entrance.base.cpaClientApi
import com.renrazo.campai.entrance.base.whenDone
import com.renrazo.campai.model.nano.ReqOfGetLandingUserSchedule
import com.renrazo.campai.model.nano.RespOfUserLanding
import com.renrazo.campai.xspace.XSpaceNavigator

/** The landing's finish step: loads the booked lessons (get_landing_user_schedule); the button leaves the landing. */
class LandingFinishPresenter(context: Context?) : FinishPresenter<RespOfUserLanding, LandingFinishView>(context) {
    /**
     * Loading starts here only when the view is a LandingFinishFragment holding data; otherwise
     * nothing loads until loadData is called.
     */
    override fun onCreate(extras: Bundle?, savedInstanceState: Bundle?) {
        super.onCreate(extras, savedInstanceState)
        (mvpView as? LandingFinishFragment)?.data?.let { loadData(it) }
    }

    override fun loadData(data: RespOfUserLanding) {
        val option = data.timeSetting?.scheduleOption
        // A missing time setting or schedule option sends 0 for the package, config type and
        // grade.
        val req = ReqOfGetLandingUserSchedule().setPackageId(data.timeSetting?.packageId ?: 0)
            .setConfigType(option?.configType ?: 0).setGrade(option?.grade ?: 0)
        mvpView?.showLoading()
        cpaClientApi.getLandingUserSchedule(req).whenDone({ resp ->
            if (resp.errNo != 0) {
                mvpView?.showError(resp.errTips)
            } else {
                mvpView?.hideLoading()
                mvpView?.showSchedule(resp)
            }
        }, { mvpView?.showError(it) })
    }

    override fun onActionClick() {
        XSpaceNavigator.openSchema(context, "//main")
        (context as? Activity)?.finish()
    }

    fun openSurvey(schema: String) {
        XSpaceNavigator.openSchema(context, schema)
    }
}
