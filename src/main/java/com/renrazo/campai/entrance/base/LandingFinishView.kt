package com.renrazo.campai.entrance.base

import com.bytedance.frameworks.base.mvp.MvpView

/** The MVP view of a finish step (landing finish, order supplement finish): loading, error and reload. */
interface LandingFinishView : MvpView {
    fun showLoading()

    fun hideLoading()

    fun showError(text: String?)

    fun refresh()
}
