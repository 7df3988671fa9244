package com.renrazo.campai.guix.imagedetail.fragment

import android.content.Context
import com.bytedance.frameworks.base.mvp.MvpPresenter

/** The image viewer's presenter: the viewer shows what its host gives it, so this holds no state. */
class ImageDetailPresenter(context: Context) : MvpPresenter<ImageDetailView>(context)
