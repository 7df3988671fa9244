package com.renrazo.campai.entrance.ordersupplement

import android.content.Context
import android.os.Bundle
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.renrazo.campai.entrance.base.cpaClientApi
import com.renrazo.campai.entrance.base.whenDone
import com.renrazo.campai.model.nano.RespOfGetUserOrderConfigInfo

/**
 * Loads the order's config (get_user_order_config_info) and shows its step: the server's skipTo
 * or the step the user already reached here, whichever is later (WeChat → schedule → finish).
 */
class OrderSupplementPresenter(context: Context?) : MvpPresenter<OrderSupplementView>(context) {
    var pageState: Int = PAGE_NONE
        private set
    private var orderId: Long = 0
    private var skipTo: Int = 0
    private var info: RespOfGetUserOrderConfigInfo? = null

    override fun onCreate(extras: Bundle?, savedInstanceState: Bundle?) {
        super.onCreate(extras, savedInstanceState)
        orderId = extras?.getString(KEY_ORDER_ID)?.toLongOrNull() ?: extras?.getLong(KEY_ORDER_ID) ?: 0
        skipTo = extras?.getString(KEY_SKIP_TO)?.toIntOrNull() ?: extras?.getInt(KEY_SKIP_TO) ?: 0
    }

    fun loadData() {
        if (info == null) mvpView?.showLoading()
        cpaClientApi.getUserOrderConfigInfo(orderId, skipTo).whenDone({ resp ->
            mvpView?.hideLoading()
            if (resp.errNo != 0) {
                if (info == null) mvpView?.showError(resp.errTips)
                return@whenDone
            }
            info = resp
            show(maxOf(pageState, resp.skipTo, PAGE_WECHAT))
        }, { message ->
            mvpView?.hideLoading()
            if (info == null) mvpView?.showError(message)
        })
    }

    /** The current step is done: go to the next one. */
    fun nextStep() {
        if (pageState < PAGE_FINISH) show(pageState + 1)
    }

    fun handleBackPressed() {
        mvpView?.exitActivity()
    }

    private fun show(page: Int) {
        val data = info ?: return
        pageState = page
        when (page) {
            PAGE_WECHAT -> mvpView?.showWeChatAdd(data)
            PAGE_SCHEDULE -> mvpView?.showSchedule(data)
            else -> (mvpView as? OrderSupplementActivity)?.showSaleFinish(data)
        }
    }

    companion object {
        const val PAGE_NONE = 0
        const val PAGE_WECHAT = 1
        const val PAGE_SCHEDULE = 2
        const val PAGE_FINISH = 3
        const val KEY_ORDER_ID = "order_id"
        const val KEY_SKIP_TO = "skip_to"

        /** The presenter of the order supplement screen that hosts a step (the step's context). */
        @JvmStatic
        fun of(context: Context?): OrderSupplementPresenter? =
            (context as? OrderSupplementActivity)?.presenter as? OrderSupplementPresenter
    }
}
