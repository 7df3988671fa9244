/*
 * Holds the child-info form's state and re-enables or disables submit after each change.
 * uploadAvatar chains the sign request and then the upload. submit runs the profile save, then
 * userBizModify, then the STUDENT_INFO report, and each stage starts only after the one before it
 * succeeds. Every failure ends in fail.
 */
package com.renrazo.campai.entrance.landing.fillinfo

import android.content.Context
import android.os.Bundle
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.renrazo.campai.entrance.base.cpaClientApi
import com.renrazo.campai.entrance.base.whenDone
import com.renrazo.campai.entrance.landing.LandingEvent
import com.renrazo.campai.entrance.landing.reportLandingEvent
import com.renrazo.campai.model.nano.ReqOfUploadImage
import com.renrazo.campai.model.nano.ReqOfUserBizModify
import com.renrazo.campai.model.nano.RespOfUserLanding
import com.renrazo.campai.model.nano.UserBusiness
import com.renrazo.toast.ToastUtils
import java.io.File

/**
 * The landing's child-info step: name, gender and avatar (uploaded: imgUploadSign, uploadImage);
 * submit is enabled once name and gender are set, saves them and the avatar on the passport
 * profile, then the business profile (userBizModify), and reports the step done.
 */
class StudentInfoPresenter(context: Context?) : MvpPresenter<StudentInfoView>(context) {
    /**
     * Set by bindUserLanding; it supplies the default avatar when nothing has been uploaded.
     */
    private var landing: RespOfUserLanding? = null
    var name: String = ""
        private set
    /**
     * 0 means no gender is chosen; submit stays disabled and does nothing until the gender is
     * non-zero.
     */
    var gender: Int = 0
        private set
    private var uploadedAvatarUrl: String = ""

    override fun onCreate(extras: Bundle?, savedInstanceState: Bundle?) {
        super.onCreate(extras, savedInstanceState)
        mvpView?.loadUserData()
    }

    fun bindUserLanding(data: RespOfUserLanding) {
        landing = data
        refreshSubmit()
    }

    /**
     * An uploaded URL wins. Otherwise the landing's default avatar URL is used, and an empty
     * string when that is missing too.
     */
    fun getAvatarUrl(): String = uploadedAvatarUrl.ifEmpty { landing?.userFile?.defaultAvatar?.imageUrl ?: "" }

    fun saveName(input: String) {
        // The name is trimmed, so input of only spaces leaves it empty and keeps submit disabled.
        name = input.trim()
        refreshSubmit()
    }

    fun selectGender(value: Int) {
        gender = value
        refreshSubmit()
    }

    fun trackClick(button: String) {
        com.ss.android.agilelogger.a_2.b("landing", "student info click $button")
    }

    fun uploadAvatar(file: File) {
        mvpView?.showLoading("上传中...")
        cpaClientApi.imgUploadSign("").whenDone({ sign ->
            if (sign.errNo != 0) return@whenDone fail(sign.errTips)
            // The whole file is read into memory and sent together with its name.
            val req = ReqOfUploadImage().setFileMark(file.name).setUploadFile(file.readBytes())
            cpaClientApi.uploadImage(req).whenDone({ up ->
                if (up.errNo != 0) return@whenDone fail(up.errTips)
                // Stored so that getAvatarUrl, and so submit, uses the uploaded picture.
                uploadedAvatarUrl = up.url
                mvpView?.showAvatarUrl(up.uri, up.url)
            }, ::fail)
        }, ::fail)
    }

    fun submit() {
        // This is the same condition as refreshSubmit, so a call while the button is disabled does
        // nothing.
        if (name.isEmpty() || gender == 0) return
        mvpView?.showLoading("保存中...")
        val fields = mapOf("name" to name, "gender" to gender.toString(), "avatar" to getAvatarUrl())
        com.bytedance.sdk.account.b.d.d(context).a(fields, null, object : com.bytedance.sdk.account.c.a.a.a_2 {
            override fun a(response: com.bytedance.sdk.account.c.a.a.c?, errorCode: Int) = fail(response?.g)

            override fun b(response: com.bytedance.sdk.account.c.a.a.c?) {
                val req = ReqOfUserBizModify()
                req.userBusiness = UserBusiness()
                cpaClientApi.userBizModify(req).whenDone({ resp ->
                    if (resp.errNo != 0) return@whenDone fail(resp.errTips)
                    // The step is reported only after the business profile is saved; the loading
                    // dialog closes when the server accepts the report.
                    reportLandingEvent(LandingEvent.STUDENT_INFO) { ok, msg ->
                        if (ok == true) mvpView?.dismissLoading() else fail(msg)
                    }
                }, ::fail)
            }
        })
    }

    private fun refreshSubmit() {
        mvpView?.setSubmitEnabled(name.isNotEmpty() && gender != 0)
    }

    /**
     * This is the shared end of every failed stage; a null message falls back to the generic
     * network-error text.
     */
    private fun fail(message: String?) {
        mvpView?.dismissLoading()
        ToastUtils.show(context, message ?: "网络错误，请重试")
    }
}
