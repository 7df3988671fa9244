package com.renrazo.campai.course.homework.submit

import android.net.Uri
import androidx.fragment.app.Fragment
import com.bytedance.frameworks.base.mvp.MvpView
import com.renrazo.campai.model.nano.RespOfGetMyLessonHomeworkPrepare
import com.renrazo.campai.model.nano.RespOfSubmitHomework
import java.io.File

/** The homework submit page as its presenter ([PresenterProvider]) sees it. */
interface LandingFinishView : MvpView {
    fun asFragment(): Fragment

    fun showExceptionView()

    fun hideExceptionView()

    fun showLoadingDialog()

    fun hideLoadingDialog()

    fun showPrepareInfo(prepareInfo: RespOfGetMyLessonHomeworkPrepare)

    fun showNetworkErrorView()

    fun onSubmitResult(homework: RespOfSubmitHomework)

    /** null: the upload could not start (retry page); else the photos that failed to upload. */
    fun onUploadResult(fileList: ArrayList<File>?)

    fun onImagesSelected(imageUris: ArrayList<Uri>)
}
