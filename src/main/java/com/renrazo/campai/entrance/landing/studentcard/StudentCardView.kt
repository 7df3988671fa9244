/*
 * Student-card view; showContent redraws it from the presenter's getters.
 */
package com.renrazo.campai.entrance.landing.studentcard

import com.bytedance.frameworks.base.mvp.MvpView

interface StudentCardView : MvpView {
    fun showContent()
}
