/*
 * Contract the host presenter drives: showing steps, loading, load errors and leaving the screen.
 */
package com.renrazo.campai.entrance.ordersupplement

import com.bytedance.frameworks.base.mvp.MvpView
import com.renrazo.campai.model.nano.RespOfGetUserOrderConfigInfo

/** The after-purchase steps' host: WeChat, then schedule, then finish. */
interface OrderSupplementView : MvpView {
    /**
     * The finish step has no method here; the presenter reaches it through the activity.
     */
    fun showWeChatAdd(info: RespOfGetUserOrderConfigInfo)

    fun showSchedule(info: RespOfGetUserOrderConfigInfo)

    fun showLoading()

    fun hideLoading()

    fun showError(errorMessage: String?)

    fun exitActivity()
}
