/*
 * Keeps the landing response from initData and serves its teacher avatar and tip texts, which the
 * view reads when populate is called. Buying sends create_order with source "landing". When the
 * server accepts and a purchase schema exists, it opens that schema. Refusals and network errors
 * are shown as toasts.
 */
package com.renrazo.campai.entrance.landing.guidepurchase

import android.content.Context
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.renrazo.campai.entrance.base.cpaClientApi
import com.renrazo.campai.entrance.base.whenDone
import com.renrazo.campai.entrance.landing.LandingEvent
import com.renrazo.campai.entrance.landing.reportLandingEvent
import com.renrazo.campai.model.nano.ReqOfCreateOrder
import com.renrazo.campai.model.nano.RespOfUserLanding
import com.renrazo.campai.xspace.XSpaceNavigator
import com.renrazo.toast.ToastUtils

/**
 * The landing's guide-to-buy step: the offer's teacher and tips; "buy" creates the order
 * (create_order) and opens the purchase page; switching account reports the step and signs out.
 */
class GuidePurchasePresenter(context: Context?) : MvpPresenter<GuideBuyView>(context) {
    private var landing: RespOfUserLanding? = null

    fun initData(data: RespOfUserLanding) {
        landing = data
        mvpView?.populate()
    }

    fun getImageUrl(): String = landing?.purchaseGuide?.teacherAvatar?.imageUrl ?: ""

    fun getTipTexts(): List<String> = landing?.purchaseGuide?.guides?.toList() ?: emptyList()

    fun onBuyClick() {
        // The schema is read at click time, before the request, so rebinding while the request
        // runs does not change where this click goes.
        val schema = landing?.purchaseGuide?.purchaseSchema ?: ""
        cpaClientApi.createOrder(ReqOfCreateOrder().setSource("landing")).whenDone({ resp ->
            if (resp.errNo != 0) {
                ToastUtils.show(context, resp.errTips)
            } else if (schema.isNotEmpty()) {
                XSpaceNavigator.openSchema(context, schema)
            }
        }, { ToastUtils.show(context, it ?: "网络错误，请重试") })
    }

    fun onSwitchAccountClick() {
        // The report's result is ignored, and sign-out starts at once without waiting for it.
        reportLandingEvent(LandingEvent.GUIDE_BUY) { _, _ -> }
        com.bytedance.news.common.service.manager.a.a_2.a(com.bytedance.eai.api.account.AccountApi::class)?.logout("switch_account")
    }
}
