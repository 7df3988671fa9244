/*
 * Holds the profile a new user fills in (gender, name and avatar URL), uploads an avatar image,
 * then submits the profile and reports a profile event. The gender and userName setters fire
 * tracking calls, and userName also posts its validity to nameValid. uploadAvatar reports through
 * avatarUploadState and, on success, replaces the preset avatarUrl chosen in init. submitProfile
 * passes name, gender and avatarUrl to userInfoService together with updateUserInfoCallback. A
 * success, or error code 1003, leads on to reportUserEvent, whose callback posts the final status
 * to netStatus.
 */
package com.bytedance.eai.entrance.landing

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.bytedance.eai.api.account.AccountApi
import com.bytedance.eai.api.debug.ProjectModeApi
import com.bytedance.eai.arch.appcontext.AppContext2
import com.bytedance.eai.arch.io.SafeJson
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.network.WeakCallbacks
import com.bytedance.eai.uikit.toast.utils.ToastUtils
import com.bytedance.eai.xspace.imageupload.ImageXUploader
import com.bytedance.eai.xspace.imageupload.UploadCallback
import com.bytedance.eai.xspace.imageupload.UploadResult
import com.bytedance.eai.xspace.mvvm.BaseViewModel
import com.bytedance.eai.xspace.mvvm.NetStatus
import com.bytedance.eai.xspace.mvvm.Status
import com.bytedance.eai.xspace.network.ApiFactory
import com.bytedance.edu.campai.model.nano.ReqOfReportUserEvent
import com.bytedance.edu.campai.model.nano.RespOfReportUserEvent
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.renrazo.campai.R

import java.io.File

class FillInfoViewModel : BaseViewModel() {

    var gender: Int = 0
        set(value) {
            field = value
            BasicDataTracker.trackGenderFinish()
        }

    var avatarUrl = ""

    var userName = ""
        set(name) {
            field = name
            // postValue may be called from any thread. Observers receive the value later on the
            // main thread, so a blank name such as "  " posts false.
            nameValid.postValue(field.isNotBlank())
            BasicDataTracker.trackNameFinish()
        }

    var avatarLiveData = MutableLiveData<String>()

    var avatarUploadState = MutableLiveData<NetStatus>()

    var nameValid = MutableLiveData<Boolean>()

    init {
        // If the lookup yields null, or isTestApiDebug is not true, the second URL becomes the
        // default avatar.
        avatarUrl = if (com.bytedance.news.common.service.manager.a.a_2.a(ProjectModeApi::class)?.isTestApiDebug() == true) {
            "https://images-test.example/tos-boe-i-28sclee545/6c2050c78583e12f7ea23bac51fbfd77.png~tplv-28sclee545-resize:270:270.png"
        } else {
            "http://images.example/tos-cn-i-3dk693pr8k/165b55d4157b178c20de21d261462eaa.png~tplv-3dk693pr8k-resize:270:270.png"
        }
    }

    var userAccount: com.bytedance.sdk.account.api.d_2? = com.bytedance.sdk.account.b.d.a(AppContext2.getApplication())
    private var accountAuth: com.bytedance.sdk.account.api.e? = com.bytedance.sdk.account.b.d.b(AppContext2.getApplication())
    private var userInfoService: com.bytedance.sdk.account.c.c? = com.bytedance.sdk.account.b.d.d(AppContext2.getApplication())

    fun setAvatarUrlFromIntent(intent: Intent?, bundle: Bundle?) {
        BasicDataTracker.trackNewUserEnter()
    }

    fun uploadAvatar(context: Context, file: File) {
        //上传前发送进度
        avatarUploadState.postValue(NetStatus(Status.LOAD_START, "头像上传中"))

        ImageXUploader(context, arrayListOf(file), object : UploadCallback {
            override fun onProgress(progress: Int, gross: Int) {
            }

            override fun onUploadFailed(imageEntityList: MutableList<UploadResult>) {
                Logger2.error("landing", "avatar load failed onError")
                avatarUploadState.postValue(NetStatus(Status.LOAD_FAILED, "图片上传失败，请重试"))
            }

            override fun onUploadComplete(imageEntityList: MutableList<UploadResult>) {
                // Only the first result is used.
                if (imageEntityList.isNotEmpty()) {
                    avatarLiveData.postValue(imageEntityList[0].url)
                    // Observers of avatarLiveData get the raw url, while the submitted avatarUrl
                    // carries a suffix. For example, a url of "X" becomes "X:0:0.webp".
                    avatarUrl = "${imageEntityList[0].url}:0:0.webp"
                    Logger2.info("landing", "avatar load success avatarUrl ${avatarUrl}")
                    avatarUploadState.postValue(NetStatus(Status.LOAD_SUCCESS))
                    BasicDataTracker.trackAvatarFinish()
                } else {
                    Logger2.error("landing", "avatar load failed imageEntityList empty")
                    avatarUploadState.postValue(NetStatus(Status.LOAD_FAILED, "图片上传失败，请重试"))
                }
            }
        })
    }

    fun submitProfile() {
        reportClickEvent("create_student_profile")
        // An empty or whitespace-only name is rejected here, matching nameValid.
        if (userName.isBlank()){
            ToastUtils.showToast(AppContext2.getContext(), "请输入学生姓名")
            return
        }
        // This LOAD_START is ended either by the error branch of updateUserInfoCallback or by
        // reportEventCallback.
        netStatus.postValue(NetStatus(Status.LOAD_START, "请稍后"))
        // Every map value is a string, so gender goes through toString; for example, 2 becomes
        // "2".
        userInfoService?.a(mapOf("name" to userName, "gender" to gender.toString(), "avatar" to avatarUrl), null, updateUserInfoCallback)
    }

    /**
     * b routes to handleUpdateSuccess, and a handles errors along with their code.
     */
    private val updateUserInfoCallback = object : com.bytedance.sdk.account.c.a.a.a_2 {

        private fun handleUpdateSuccess(response: com.bytedance.sdk.account.c.a.a.c?) {
            Logger2.info("landing", "updateUserInfo onSuccess: name $userName gender $gender avatarUrl $avatarUrl")
            // Reads the fields at callback time, so an edit made after submitProfile is what gets
            // passed on here.
            com.bytedance.news.common.service.manager.a.a_2.a(AccountApi::class)?.doAfterAccountRefresh(userName, gender, avatarUrl)
            userAccount?.a("normal")
            reportUserEvent()
            BasicDataTracker.trackCreateDocumentSuccess()
        }

        override fun a(response: com.bytedance.sdk.account.c.a.a.c?, errorCode: Int) {
            Logger2.error("landing", "updateUserInfo onError: errorCode $errorCode ${response?.g}")
            // With code 1003 the event report still runs and netStatus is left to
            // reportEventCallback, yet the fail tracker below is still recorded.
            if (errorCode == 1003) {
                reportUserEvent()
            } else {
                // A response whose d is -1005 gets a fixed message. Otherwise the message embeds
                // response?.g, which prints "null" when absent.
                netStatus.postValue(NetStatus(Status.LOAD_FAILED, if (response?.d == -1005) "您当前网络不好，请稍后重试" else "修改失败: ${response?.g}"))
            }
            BasicDataTracker.trackCreateDocumentFail()
        }

        override fun b(response: com.bytedance.sdk.account.c.a.a.c?) {
            handleUpdateSuccess(response)
        }
    }

    fun reportClickEvent(content: String) {
        val eventParams = SafeJson.parseJsonObject(null)
        eventParams.put("page_name", "student_profile")
        // Every click event shares page_name, and only button_type varies with the content
        // argument.
        eventParams.put("button_type", content)
        com.ss.android.common.b.a_2.a("click_button", eventParams)
    }

    fun goToNextPage(){
        BasicDataTracker.trackLeaveAlterExit()
    }

    fun goToHomePage(){
        BasicDataTracker.trackLeaveAlterBack()
    }

    fun onFinish(){
        BasicDataTracker.trackLeaveFinish()
    }

    fun onRetry(){
        BasicDataTracker.trackLeaveButtonPress()
    }

    //UpdateProfileEvent api
    fun reportUserEvent() {
        Logger2.info("landing", "requestReportEvent UpdateProfileEvent")
        val reportUserLandingSchedule = ReqOfReportUserEvent()
        reportUserLandingSchedule.userEvent = 1
        WeakCallbacks.enqueueWithWeakCallback(ApiFactory.newClientApi.reportUserEvent(reportUserLandingSchedule), reportEventCallback)
    }

    private val reportEventCallback = object : Callback<RespOfReportUserEvent> {
        override fun onResponse(call: Call<RespOfReportUserEvent>, response: SsResponse<RespOfReportUserEvent>?) {
            // Success needs a non-null response, a non-null body and errNo 0. Anything else, such
            // as a null body, posts failure.
            if (response != null && response.body() != null && response.body()?.errNo == 0) {
                netStatus.postValue(NetStatus(Status.LOAD_SUCCESS))
                Logger2.info("landing", "UpdateProfileEvent report success")
            } else {
                netStatus.postValue(NetStatus(Status.LOAD_FAILED,AppContext2.getContext().getString(R.string.n5)))
                Logger2.error("landing", "UpdateProfileEvent report failed errNo ${response?.body()?.errNo}")
            }
        }

        // A transport failure posts the same message as a nonzero errNo, so observers cannot tell
        // the two apart.
        override fun onFailure(call: Call<RespOfReportUserEvent>, t: Throwable) {
            Logger2.error("landing", "UpdateProfileEvent report onFailure $t")
            netStatus.postValue(NetStatus(Status.LOAD_FAILED,AppContext2.getContext().getString(R.string.n5)))
        }
    }

}
