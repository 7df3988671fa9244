package com.renrazo.campai.course.homework

import com.bytedance.frameworks.base.mvp.MvpView

/**
 * The homework host screen as its presenter sees it: the screen only hosts the submit page and the
 * preview, so its presenter hands it nothing.
 */
interface PresenterProvider : MvpView
