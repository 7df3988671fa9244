package com.renrazo.campai.course.homework

import android.content.Context
import com.bytedance.frameworks.base.mvp.MvpPresenter

/** The homework host screen's presenter; the submit page's own presenter does the loading and sending. */
class HomeWorkSubmitPresenter(context: Context) : MvpPresenter<PresenterProvider>(context)
