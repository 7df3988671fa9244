/*
 * Runs the order supplement's last step. onCreate loads from the order config handed to the
 * fragment. loadData asks user_schedule_brief for the package's booked lessons with enter_from 2
 * and keeps the response. The action button opens the brief's next-page schema when there is one,
 * then finishes the host activity.
 */
package com.renrazo.campai.entrance.ordersupplement.end

import android.app.Activity
import android.content.Context
import com.renrazo.campai.entrance.base.FinishPresenter
import com.renrazo.campai.entrance.base.cpaClientApi
import com.renrazo.campai.entrance.base.whenDone
import com.renrazo.campai.model.nano.RespOfGetUserOrderConfigInfo
import com.renrazo.campai.model.nano.RespOfUserScheduleBrief
import com.renrazo.campai.xspace.XSpaceNavigator

/** The finish step of the order supplement: the booked lessons (user_schedule_brief) and a button that leaves. */
class SaleFinishPresenter(context: Context?) : FinishPresenter<RespOfGetUserOrderConfigInfo, SaleFinishView>(context) {
    /**
     * Set only by a successful load; while it is null, onActionClick only closes the screen.
     */
    private var brief: RespOfUserScheduleBrief? = null

    override fun onCreate(extras: android.os.Bundle?, savedInstanceState: android.os.Bundle?) {
        super.onCreate(extras, savedInstanceState)
        (mvpView as? SaleFinishFragment)?.data?.let { loadData(it) }
    }

    override fun loadData(data: RespOfGetUserOrderConfigInfo) {
        mvpView?.showLoading()
        cpaClientApi.userScheduleBrief(data.packageId, ENTER_FROM_ORDER).whenDone({ resp ->
            if (resp.errNo != 0) {
                mvpView?.showError(resp.errTips)
            } else {
                brief = resp
                mvpView?.hideLoading()
                mvpView?.showScheduleBrief(resp)
            }
        }, { mvpView?.showError(it) })
    }

    override fun onActionClick() {
        // For example, before the brief loads or when its schema is empty, nothing opens and the
        // activity still finishes.
        val schema = brief?.nextPageButton?.schema
        if (!schema.isNullOrEmpty()) XSpaceNavigator.openSchema(context, schema)
        (context as? Activity)?.finish()
    }

    companion object {
        /** enter_from of user_schedule_brief for the after-purchase flow. */
        const val ENTER_FROM_ORDER = 2
    }
}
