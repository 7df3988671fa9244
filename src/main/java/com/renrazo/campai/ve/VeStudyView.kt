package com.renrazo.campai.ve

import com.bytedance.frameworks.base.mvp.MvpView

/** The VE study screen: it hosts one game plugin and needs nothing more from its presenter. */
interface VeStudyView : MvpView
