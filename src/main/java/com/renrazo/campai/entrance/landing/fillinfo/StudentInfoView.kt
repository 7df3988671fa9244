/*
 * The child-info screen the presenter drives: loading user data, the submit button, the avatar and
 * the loading dialog.
 */
package com.renrazo.campai.entrance.landing.fillinfo

import com.bytedance.frameworks.base.mvp.MvpView

interface StudentInfoView : MvpView {
    fun loadUserData()

    fun setSubmitEnabled(enabled: Boolean)

    fun showAvatarUrl(avatarUrl: String, facePhotoUrl: String)

    fun showLoading(content: String)

    fun hideLoading()

    fun dismissLoading()
}
