/*
 * Shared base for the login view models. After a sign-in step succeeds, a subclass calls
 * fetchUserInfo. The response is merged with LoginManager's current user and committed through
 * login, and then LOGIN_SUCCESS is posted on loginStatus. A missing response, an unsuccessful one
 * or a failed call runs logoutRemote instead. Screens observe loginStatus, and enterFrom comes
 * from the launching intent's extras.
 */
package com.bytedance.eai.account.fragment.viewmodel

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.bytedance.eai.account.LoginManager
import com.bytedance.eai.account.fragment.LoginStatus
import com.bytedance.eai.account.fragment.Status
import com.bytedance.eai.account.support.UserEntityMapper
import com.bytedance.eai.arch.appcontext.AppContext
import com.bytedance.eai.network.ApiError
import com.bytedance.eai.network.WeakCallbacks
import com.bytedance.eai.uikit.toast.utils.ToastUtils
import com.bytedance.eai.xspace.mvvm.BaseViewModel
import com.bytedance.eai.xspace.network.ApiFactory
import com.bytedance.edu.campai.model.nano.RespOfGetUserInfo
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.renrazo.campai.R

open class BaseLoginViewModel : BaseViewModel() {
    var enterFrom: String? = null
    /**
     * Every state change here and in the subclasses assigns a new LoginStatus rather than mutating
     * the current one.
     */
    var loginStatus: MutableLiveData<LoginStatus> = MutableLiveData()

    private val userInfoCallback: Callback<RespOfGetUserInfo> = object : Callback<RespOfGetUserInfo> {
        override fun onResponse(call: Call<RespOfGetUserInfo?>, response: SsResponse<RespOfGetUserInfo?>?) {
            // A null response, a non-success status or an empty body logs out the user that the
            // subclass set just before the call. This path shows no toast and posts nothing to
            // loginStatus.
            if (response == null || !response.isSuccessful || response.body() == null) {
                LoginManager.getInstance().logoutRemote("user_logout")
                return
            }
            val rpcUser = LoginManager.getInstance().currentUser
            // The fetched details are combined with the user that setUserSilently stored when the
            // SDK login succeeded.
            val userDetail = UserEntityMapper.mapUserDetail(rpcUser, response.body()!!)
            LoginManager.getInstance().login(userDetail)
            loginStatus.value = LoginStatus(Status.LOGIN_SUCCESS)
        }

        override fun onFailure(call: Call<RespOfGetUserInfo?>, t: Throwable) {
            LoginManager.getInstance().logoutRemote("user_logout")
            // The error's own tips are shown when they are non-empty, and a generic string
            // resource is shown otherwise.
            if (t is ApiError && !TextUtils.isEmpty(t.mErrorTips)) {
                ToastUtils.showToast(AppContext.application, t.mErrorTips)
            } else {
                ToastUtils.showToast(AppContext.application, R.string.q1)
            }
        }
    }

    open fun readEnterFrom(intent: Intent?, savedInstanceState: Bundle?) {
        if (intent != null && intent.extras != null) {
            // If the intent or its extras are missing, the previous value is kept. If the key is
            // absent, the value becomes null.
            enterFrom = intent.extras?.getString("enter_from")
        }
    }

    fun fetchUserInfo() {
        WeakCallbacks.enqueueWithWeakCallback(ApiFactory.newClientApi.getUserInfo("1"), userInfoCallback)
    }

    fun getRequestCode(): Int {
        return 24
    }

}
