package com.renrazo.campai.entrance.base

import android.content.Context
import com.bytedance.frameworks.base.mvp.MvpPresenter

/** The presenter of a finish step: loads the step's data from what the flow hands over, and acts on its button. */
abstract class FinishPresenter<T, M : LandingFinishView>(context: Context?) : MvpPresenter<M>(context) {
    abstract fun loadData(data: T)

    abstract fun onActionClick()
}
