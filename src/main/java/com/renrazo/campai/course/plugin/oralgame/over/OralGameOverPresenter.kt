package com.renrazo.campai.course.plugin.oralgame.over

import android.content.Context
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.bytedance.frameworks.base.mvp.MvpView

/** The game's result page has no logic of its own: its fragment saves and plays the highlight. */
class OralGameOverPresenter(context: Context) : MvpPresenter<MvpView>(context)
