package com.renrazo.campai.entrance.ordersupplement.wechat

import android.content.Context
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.renrazo.campai.entrance.ordersupplement.OrderSupplementPresenter
import com.renrazo.campai.guix.widget.CopyType
import com.renrazo.campai.model.nano.RespOfGetUserOrderConfigInfo

/** The WeChat step of the order supplement: shows the teacher's guide and card; "next" goes on to the schedule. */
class WeChatAddPresenter(context: Context?) : MvpPresenter<WeChatAddView>(context) {
    var copied: CopyType? = null
        private set

    fun onOrderConfigReady(info: RespOfGetUserOrderConfigInfo) {
        mvpView?.showOrderConfig(info)
    }

    fun onCopied(copyType: CopyType) {
        copied = copyType
    }

    fun onNextClicked() {
        OrderSupplementPresenter.of(context)?.nextStep()
    }
}
