/*
 * Runs one-tap login through an account platform service that is looked up by class, using a
 * client whose overrides turn results into loginStatus changes. startOneKeyLogin checks
 * connectivity, posts SHOW_LOADING, builds a new client and hands it to the service. A response
 * with a user leads to fetchUserInfo. An empty response, or an error of type f, retries once with
 * the same client. After that retry, or on any other error, a toast is shown and NEXT_PAGE is
 * posted. releaseLoginResources calls b() on the client and a() on the service, then drops both
 * references.
 */
package com.bytedance.eai.account.fragment.viewmodel

import android.content.Intent
import android.os.Bundle
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.eai.account.LoginManager
import com.bytedance.eai.account.fragment.LoginStatus
import com.bytedance.eai.account.fragment.Status
import com.bytedance.eai.account.support.AccountLogger
import com.bytedance.eai.account.support.UserEntityMapper
import com.bytedance.eai.arch.appcontext.AppContext
import com.bytedance.eai.arch.log.Logger
import com.bytedance.eai.uikit.toast.utils.ToastUtils
import com.bytedance.sdk.account.platform.a.f
import com.bytedance.sdk.account.platform.api.d
import com.bytedance.sdk.account.platform.c
import com.renrazo.campai.R

class OneKeyLoginViewModel : BaseLoginViewModel() {
    private var mObtainUserInfoService: d? = null
    var oneKeyLoginClient: c? = null
    /**
     * Allows at most one automatic retry per startOneKeyLogin run. It is reset just before each
     * new request is sent.
     */
    var hasRetried: Boolean = false

    /**
     * This override is empty, so enterFrom is not read from the intent here and stays as set
     * elsewhere.
     */
    override fun readEnterFrom(intent: Intent?, savedInstanceState: Bundle?) {
    }

    fun startOneKeyLogin() {
        // When offline, a toast is shown and the method returns before any loading state or client
        // is created.
        if (!NetworkUtils.isNetworkAvailable(AppContext.application)) {
            ToastUtils.showToast(AppContext.application, R.string.n8)
            return
        }

        loginStatus.value = LoginStatus(Status.SHOW_LOADING)

        oneKeyLoginClient = object : c(AppContext.application) {
            public override fun a(response: com.bytedance.sdk.account.api.d.b?) {
                loginStatus.value = LoginStatus(Status.HIDDEN_LOADING)
                // A user object means success. Its n field gates the user-info fetch and the
                // last-login record, which stores the text of the user's b value with an empty
                // prefix.
                if (response?.r != null) {
                    LoginManager.getInstance().setUserSilently(UserEntityMapper.mapBdUser(null, response.r))
                    if (response.r?.n != null) {
                        fetchUserInfo()
                        LoginManager.getInstance().saveLastLoginInfo("one_click", response.r?.b.toString(), "")
                    }

                    AccountLogger.reportLoginSucceed("one_click_login")
                } else {
                    if (hasRetried) {
                        showOneKeyLoginError()
                        loginStatus.value = LoginStatus(Status.NEXT_PAGE)
                    } else {
                        hasRetried = true
                        // Loading is posted again because HIDDEN_LOADING was already posted at the
                        // top of this callback.
                        loginStatus.value = LoginStatus(Status.SHOW_LOADING)
                        // The retry looks up the service afresh instead of using
                        // mObtainUserInfoService, but it passes the same client.
                        com.bytedance.sdk.account.platform.a.c.a(d::class.java).b(oneKeyLoginClient)
                    }
                }
            }

            public override fun b(response: com.bytedance.sdk.account.platform.a.b) {
                AccountLogger.reportLoginFail("one_click_login")

                // Error details are logged only for f responses. Other response types go straight
                // to the fallback below.
                if (response is f) {
                    val errType = (response as f).l
                    val errCode = response.b
                    val errMsg = response.c
                    Logger.warn("LoginActivity", "onekeyLoginService err  errType: $errType   errCode: $errCode     errMsg:$errMsg ")
                }
                if (response is f) {
                    // first failure of this kind retries once, the second falls back to the next page
                    if (!hasRetried) {
                        hasRetried = true
                        com.bytedance.sdk.account.platform.a.c.a(d::class.java).b(oneKeyLoginClient)
                    } else {
                        // HIDDEN_LOADING is posted only on this final path, so the loading shown
                        // at start stays visible during an error retry.
                        loginStatus.value = LoginStatus(Status.HIDDEN_LOADING)
                        showOneKeyLoginError()
                        loginStatus.value = LoginStatus(Status.NEXT_PAGE)
                    }
                } else {
                    // Errors of any other type never retry, even on the first attempt.
                    loginStatus.value = LoginStatus(Status.HIDDEN_LOADING)
                    showOneKeyLoginError()
                    loginStatus?.value = LoginStatus(Status.NEXT_PAGE)
                }
            }
        }

        // The flag is reset after the new client is built and before the request goes out, so
        // every fresh start gets its own single retry.
        hasRetried = false
        mObtainUserInfoService = com.bytedance.sdk.account.platform.a.c.a(d::class.java)
        mObtainUserInfoService?.b(oneKeyLoginClient)
    }

    fun showOneKeyLoginError() {
        ToastUtils.showToast(AppContext.application, R.string.no)
    }

    fun releaseLoginResources() {
        // Both references are nulled afterwards, so no client or service from the last run is
        // kept. A later startOneKeyLogin builds new ones.
        oneKeyLoginClient?.b()
        mObtainUserInfoService?.a()
        oneKeyLoginClient = null
        mObtainUserInfoService = null
    }

}
