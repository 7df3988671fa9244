/*
 * Guide-to-buy view; populate redraws it from the presenter's getters.
 */
package com.renrazo.campai.entrance.landing.guidepurchase

import com.bytedance.frameworks.base.mvp.MvpView

interface GuideBuyView : MvpView {
    fun populate()
}
