/*
 * Add-teacher step view: shows the landing; onCleared follows an accepted report.
 */
package com.renrazo.campai.entrance.landing.teacherwechat

import com.bytedance.frameworks.base.mvp.MvpView
import com.renrazo.campai.model.nano.RespOfUserLanding

interface WeChatAddView : MvpView {
    fun showLanding(landing: RespOfUserLanding)

    fun onCleared()
}
