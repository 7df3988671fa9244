/*
 * Drives login by phone number and verification code through an account SDK service that the
 * caller passes in. sendVerificationCode formats and stores the number and code, then posts
 * SHOW_LOADING. It hands them, with any stored captcha, to the service together with a single
 * lazily built callback. resendCode repeats that call from the stored state, so it depends on
 * sendVerificationCode having run first; otherwise the number is empty and the callback is null.
 * Callback results become HIDDEN_LOADING, and then either the fetchUserInfo chain, a toast or
 * NEED_CAPTCHA.
 */
package com.bytedance.eai.account.fragment.viewmodel

import android.text.TextUtils
import com.bytedance.eai.account.LoginManager
import com.bytedance.eai.account.fragment.LoginStatus
import com.bytedance.eai.account.fragment.Status
import com.bytedance.eai.account.support.AccountLogger
import com.bytedance.eai.account.support.UserEntityMapper
import com.bytedance.eai.arch.appcontext.AppContext
import com.bytedance.sdk.account.api.a.d
import com.bytedance.sdk.account.api.e
import com.bytedance.sdk.account.e.b.a.b
import com.bytedance.sdk.account.utils.NetworkUtils
import com.bytedance.sdk.account.utils.f
import com.renrazo.campai.R

class MobileLoginViewModel : BaseLoginViewModel() {
    private var phoneNumber: String = ""
    private var verificationCode: String? = null
    private var loginCallback: b? = null
    var captcha: String? = null

    fun sendVerificationCode(loginService: e?, number: String, verificationCode: String?) {
        // For example, the input "12345" is stored as "+8612345".
        phoneNumber = "+%s%s".format("86", number)
        this.verificationCode = verificationCode
        loginStatus.value = LoginStatus(Status.SHOW_LOADING)

        // The callback is built only on the first call and reused afterwards, including by
        // resendCode. saveLastLoginInfo reads the current phoneNumber, so it records the
        // number of the latest attempt.
        if (loginCallback == null) {
            loginCallback = object : b() {
                override fun b(response: com.bytedance.sdk.account.api.a.b?) {
                    a(response as d<com.bytedance.sdk.account.e.a.e>)
                }

                override fun a(response: d<com.bytedance.sdk.account.e.a.e>) {
                    loginStatus.value = LoginStatus(Status.HIDDEN_LOADING)
                    // Nothing is stored or reported unless the response carries a user object. The
                    // user-info fetch and the last-login record also need that object's n field to
                    // be non-null.
                    if (response.j != null && response.j.r != null) {
                        LoginManager.getInstance().setUserSilently(UserEntityMapper.mapBdUser(null, response.j.r))
                        if (response.j.r?.n != null) {
                            fetchUserInfo()
                            // The prefix is stripped again, so "+8612345" is saved as "12345" with
                            // "+86" passed separately.
                            LoginManager.getInstance().saveLastLoginInfo("mobile", phoneNumber.removePrefix("+" + 86), "+" + 86)
                        }

                        AccountLogger.reportLoginSucceed("verification_code_login")
                    }
                }

                // Failure is reported before any toast, and loading is hidden on every failure
                // path.
                override fun a(response: d<com.bytedance.sdk.account.e.a.e>, error: Int) {
                    AccountLogger.reportLoginFail("verification_code_login")

                    loginStatus.value = LoginStatus(Status.HIDDEN_LOADING)
                    // The checks run in order, so having no network outranks any server message,
                    // and the response's own message outranks the generic string.
                    if (!NetworkUtils.a(AppContext.application)) {
                        f.a(AppContext.application, R.string.n8)
                    } else if (!TextUtils.isEmpty(response.errorMsg)) {
                        f.a(AppContext.application, response.errorMsg)
                    } else if (error != 2051) {
                        // error 2051 gets no generic toast
                        f.a(AppContext.application, R.string.q1)
                    }
                }

                override fun a(response: d<com.bytedance.sdk.account.e.a.e>, captcha: String) {
                    // The captcha is kept and sent with the next sendVerificationCode or
                    // resendCode call. Nothing in this class clears it.
                    this@MobileLoginViewModel.captcha = captcha
                    loginStatus.value = LoginStatus(Status.NEED_CAPTCHA, response.errorMsg)
                }
            }
        }
        loginService?.a(phoneNumber, this.verificationCode, captcha, loginCallback)
    }

    fun resendCode(loginService: e?) {
        // The stored number is reused as it is, so it is not formatted a second time.
        loginService?.a(phoneNumber, verificationCode, captcha, loginCallback)
    }
}
