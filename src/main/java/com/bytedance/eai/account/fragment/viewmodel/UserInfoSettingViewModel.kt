/*
 * Backs the user settings screen. loadUserInfo posts the cached current user at once, then fetches
 * the server profile, merges it into LoginManager and posts it again. editInformation sends field
 * changes through the account SDK profile service; modifyCallback handles responses from a
 * separate business-modify request. uploadAvatar reports results through stateLiveData, and logout
 * logs out remotely and then opens the login screen.
 */
package com.bytedance.eai.account.fragment.viewmodel

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.eai.account.LoginManager
import com.bytedance.eai.account.support.AccountLogger
import com.bytedance.eai.account.support.UserEntityMapper
import com.bytedance.eai.api.account.AccountApi
import com.bytedance.eai.arch.ApplicationHolder
import com.bytedance.eai.arch.appcontext.AppContext2
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.network.ApiError
import com.bytedance.eai.network.WeakCallbacks
import com.bytedance.eai.uikit.toast.utils.ToastUtils
import com.bytedance.eai.xspace.imageupload.ImageXUploader
import com.bytedance.eai.xspace.imageupload.UploadCallback
import com.bytedance.eai.xspace.imageupload.UploadResult
import com.bytedance.eai.xspace.mvvm.BaseViewModel
import com.bytedance.eai.xspace.network.ApiFactory
import com.bytedance.eai.xspace.user.UserEntity
import com.bytedance.edu.campai.model.nano.RespOfGetUserInfo
import com.bytedance.edu.campai.model.nano.RespOfModifyUserBusiness
import com.bytedance.news.common.service.manager.ext.ServiceLocator
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.bytedance.sdk.account.api.LoginService
import com.bytedance.sdk.account.api.ModifyResultListener
import com.bytedance.sdk.account.impl.AccountSdk
import com.bytedance.sdk.account.profile.ProfileEditService
import com.bytedance.sdk.account.profile.edit.callback.ProfileEditCallback
import com.bytedance.sdk.account.profile.edit.callback.ProfileEditResponse
import java.io.File

class UserInfoSettingViewModel : BaseViewModel() {
    /**
     * Public so the owner can replace it; told "normal" after each successful editInformation.
     */
    var sessionListener: ModifyResultListener? = AccountSdk.getModifyResultListener(AppContext2.getApplication())
    private var loginService: LoginService? = AccountSdk.getLoginService(AppContext2.getApplication())
    /**
     * If the SDK returns null here, editInformation does nothing and no callback fires.
     */
    private var profileService: ProfileEditService? = AccountSdk.getProfileEditService(AppContext2.getApplication())

    val userLiveData = MutableLiveData<UserEntity>()
    val stateLiveData = MutableLiveData<EditUserStatus>()

    override fun onIntent(intent: Intent?, bundle: Bundle?) {
    }
    /**
     * Read only by modifyCallback; editInformation uses the listener passed to it instead.
     */
    var listener: ProfileUpdateListener? = null

    /**
     * Shows a toast and returns false when offline; it does not block any request itself, so
     * callers must check the result.
     */
    fun checkNetwork(): Boolean {
        if (!NetworkUtils.isNetworkAvailable(AppContext2.getApplication())) {
            ToastUtils.showToast(AppContext2.getApplication(), "无网络连接")
            return false
        }
        return true
    }

    private val modifyCallback = object: Callback<RespOfModifyUserBusiness> {
        override fun onResponse(call: Call<RespOfModifyUserBusiness>?, response: SsResponse<RespOfModifyUserBusiness>?) {
            // A null, unsuccessful or bodyless response is dropped with no toast; errNo 0 counts
            // as success, and any other value shows errTips.
            if (response != null && response.isSuccessful && response.body() != null) {
                if (response.body().errNo == 0) {
                    ToastUtils.showToast(AppContext2.getApplication(), "修改成功")
                    listener?.onSuccess()
                } else {
                    ToastUtils.showToast(AppContext2.getApplication(), response.body().errTips)
                }
            }
        }

        override fun onFailure(call: Call<RespOfModifyUserBusiness>?, t: Throwable?) {
            // Only an ApiError with non-empty tips produces a toast; every other failure is
            // silent.
            if (t is ApiError) {
                if (!TextUtils.isEmpty(t.mErrorTips)) {
                    ToastUtils.showToast(ApplicationHolder.getApplication(), t.mErrorTips)
                }
            }
        }
    }

    private val userInfoCallback = object : Callback<RespOfGetUserInfo> {
        override fun onResponse(call: Call<RespOfGetUserInfo>, response: SsResponse<RespOfGetUserInfo>?) {
            if (response != null && response.isSuccessful && response.body() != null) {
                // Merges the response into the current user and stores it through login, then
                // posts the stored user so observers get the merged entity.
                LoginManager.getInstance().login(UserEntityMapper.mapUserDetail(LoginManager.getInstance().currentUser, response.body()))
                userLiveData.value = LoginManager.getInstance().currentUser
            }
        }

        override fun onFailure(call: Call<RespOfGetUserInfo>, t: Throwable) {
            if (t is ApiError) {
                if (!TextUtils.isEmpty(t.mErrorTips)) {
                    ToastUtils.showToast(ApplicationHolder.getApplication(), t.mErrorTips)
                }
            }
        }
    }

    fun loadUserInfo() {
        val user = LoginManager.getInstance().currentUser
        userLiveData.value = user
        // Posting the cached user first lets the screen fill in before the network reply, which
        // userInfoCallback then reposts.
        WeakCallbacks.enqueueWithWeakCallback(ApiFactory.newClientApi.getUserInfo("1"), userInfoCallback)
    }

    /**
     * 修改个人信息
     */
    fun editInformation(params: Map<String, String>, listener: ProfileUpdateListener) {
        // Passes null as the second argument; results come back only through the
        // ProfileEditCallback below.
        profileService?.updateUserInfo(params, null, object: ProfileEditCallback {
            override fun onError(resp: ProfileEditResponse?, errorCode: Int) {
                Logger2.debug("UserInfoSettingPresenter", "EditInformation onError $errorCode errorMsg = ${resp?.errorMessage}")
                // A null or empty error message gives no toast, only the debug log.
                resp?.errorMessage?.takeIf { it.isNotEmpty() }?.let { ToastUtils.showToast(AppContext2.getApplication(), it) }
            }

            override fun onSuccess(resp: ProfileEditResponse?) {
                // The caller's listener runs before the toast and before sessionListener is
                // notified.
                listener.onSuccess()
                ToastUtils.showToast(AppContext2.getApplication(), "修改成功")
                Logger2.debug("UserInfoSettingPresenter", "EditInformation onSuccess response = ${resp?.result}")
                sessionListener?.onModifyResult("normal")
            }
        })

    }

    fun logout() {
        AccountLogger.instance.reportClick("login_out")
        LoginManager.getInstance().logoutRemote("user_logout")
        // If no AccountApi service is registered, the user is logged out but no login screen is
        // opened.
        ServiceLocator.getService(AccountApi::class)?.let { it.gotoLogin2(AppContext2.getApplication(), "exit", true) }
    }

    fun uploadAvatar(context: Context, file: File) {
        // Uploads a single-file list; progress updates are ignored.
        ImageXUploader(context, mutableListOf(file), object : UploadCallback {
            override fun onProgress(index: Int, progress: Int) {
            }

            override fun onUploadComplete(fileList: MutableList<UploadResult>) {
                // An empty result list counts as failure with an empty url; otherwise only the
                // first result's url is posted.
                if (fileList.isEmpty()) {
                    stateLiveData.value = EditUserStatus(UserInfoStatus.USER_UPLOAD_IMAGE_FAIL, "")
                } else {
                    stateLiveData.value = EditUserStatus(UserInfoStatus.USER_UPLOAD_IMAGE_SUCCESS, fileList.first().url)
                }
            }

            override fun onUploadFailed(fileList: MutableList<UploadResult>) {
                stateLiveData.value = EditUserStatus(UserInfoStatus.USER_UPLOAD_IMAGE_FAIL, "")
            }
        })
    }

    companion object
}
