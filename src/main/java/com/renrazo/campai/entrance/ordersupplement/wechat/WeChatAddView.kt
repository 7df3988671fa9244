/*
 * The order supplement's WeChat step view, given the order config by its presenter.
 */
package com.renrazo.campai.entrance.ordersupplement.wechat

import com.bytedance.frameworks.base.mvp.MvpView
import com.renrazo.campai.model.nano.RespOfGetUserOrderConfigInfo

interface WeChatAddView : MvpView {
    fun showOrderConfig(data: RespOfGetUserOrderConfigInfo)

    fun onRetry()
}
