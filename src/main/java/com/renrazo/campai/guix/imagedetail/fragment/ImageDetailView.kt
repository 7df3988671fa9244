package com.renrazo.campai.guix.imagedetail.fragment

import com.bytedance.frameworks.base.mvp.MvpView

/** The image viewer's MVP view (it takes its images from its host; the presenter loads nothing). */
interface ImageDetailView : MvpView
