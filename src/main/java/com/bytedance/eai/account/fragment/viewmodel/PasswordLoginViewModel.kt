/*
 * Runs a phone-number password login and reports each stage through the inherited loginStatus.
 * login stores the credentials, posts SHOW_LOADING, builds one shared callback the first time, and
 * sends the request; retryLogin resends the stored values with whatever captcha currently holds.
 * The callback posts NEED_CAPTCHA or HIDDEN_LOADING and shows toasts; on success it sets the user
 * in LoginManager and may fetch the full profile. initService must run before login or retryLogin,
 * since both dereference loginService with !!.
 */
package com.bytedance.eai.account.fragment.viewmodel

import android.text.TextUtils
import com.bytedance.eai.account.LoginManager
import com.bytedance.eai.account.fragment.LoginStatus
import com.bytedance.eai.account.fragment.Status
import com.bytedance.eai.account.support.UserEntityMapper
import com.bytedance.eai.arch.appcontext.AppContext2
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.sdk.account.api.LoginService
import com.bytedance.sdk.account.api.response.SdkResponse
import com.bytedance.sdk.account.impl.AccountSdk
import com.bytedance.sdk.account.login.callback.password.LoginCallback
import com.bytedance.sdk.account.login.response.LoginResponseData
import com.bytedance.sdk.account.utils.NetworkUtils
import com.bytedance.sdk.account.utils.SdkToast
import com.renrazo.campai.R

class PasswordLoginViewModel : BaseLoginViewModel() {

    /**
     * 用户名密码登录时需要
     */
    private var loginService: LoginService? = null
    private var loginCallback: LoginCallback? = null
    /**
     * Set by onNeedCaptcha and passed on every later login call; nothing in this class clears it,
     * so it stays set for following attempts unless a caller overwrites it.
     */
    var captcha: String? = null
    /**
     * 用于记录账户信息以便二次登录时使用
     */
    private var account: String = ""
    private var password: String? = null
    /**
     * Kept apart from account so a successful login can save the number and area code separately
     * through saveLastLoginInfo.
     */
    private var loginNumber: String = ""
    private var loginAreaCode: String = ""

    /**
     * Without this call, login and retryLogin throw a NullPointerException at loginService!!.
     */
    fun initService() {

        loginService = AccountSdk.getLoginService(AppContext2.getApplication())
    }

    fun login(areaCode: String, number: String, password: String?) {
        account = "$areaCode$number"
        this.password = password
        loginNumber = number
        loginAreaCode = areaCode
        // Posted before the request; onError and onSuccess post HIDDEN_LOADING, while
        // onNeedCaptcha posts NEED_CAPTCHA instead.
        loginStatus.value = LoginStatus(Status.SHOW_LOADING)
        // The callback is built once and reused, and it reads fields such as loginNumber when it
        // fires, so it always sees the values from the latest login call.
        if (loginCallback == null) {
            loginCallback = object : LoginCallback {
                override fun onNeedCaptcha(responseData: SdkResponse<LoginResponseData>, needShowCaptcha: String) {
                    captcha = needShowCaptcha
                    loginStatus.value = LoginStatus(Status.NEED_CAPTCHA, responseData.errorMsg)
                }

                override fun onError(sdkResp: SdkResponse<LoginResponseData>, errorCode: Int) {
                    loginStatus.value = LoginStatus(Status.HIDDEN_LOADING)
                    // The offline check comes first, so when there is no network the toast is the
                    // network string even if the server sent a message.
                    if (!NetworkUtils.isNetworkAvailable(AppContext2.getApplication())) {
                        SdkToast.show(AppContext2.getApplication(), R.string.n8)
                    } else {
                        // A server message takes priority; the generic q1 string is shown only
                        // when that message is empty.
                        if (!TextUtils.isEmpty(sdkResp.errorMsg)) {
                            SdkToast.show(AppContext2.getApplication(), sdkResp.errorMsg)
                        } else {
                            // 错误码 2051 不弹通用错误提示
                            if (errorCode != 2051) {
                                SdkToast.show(AppContext2.getApplication(), R.string.q1)
                            }
                        }
                    }
                }

                override fun onSuccess(resp: SdkResponse<LoginResponseData>) {
                    loginStatus.value = LoginStatus(Status.HIDDEN_LOADING)
                    // A success with no data or no userInfo only hides loading: no toast, no user
                    // is set.
                    if (resp.data != null) {
                        if (resp.data?.userInfo != null) {
                            SdkToast.show(AppContext2.getApplication(), "登录成功")
                            resp.data?.userInfo?.let {
                                // Maps the SDK user to the app's user entity with null as the
                                // first argument and sets it without the regular login path.
                                LoginManager.getInstance().setUserSilently(UserEntityMapper.mapBdUser(null, it))
                            }
                            // The profile fetch and the saved last-login info happen only when
                            // rawJson is present.
                            if (resp.data?.userInfo?.rawJson != null) {
                                fetchUserInfo()
                                LoginManager.getInstance().saveLastLoginInfo("mobile", loginNumber, loginAreaCode)
                            }
                            Logger2.debug("LoginActivity", "账号密码登录成功 -->  response.mUserInfo: \n" +
                                    " userId: ${resp.data?.userInfo?.userId} \n" +
                                    " bindMap: ${resp.data?.userInfo?.bindMap} \n" +
                                    " countryCode: ${resp.data?.userInfo?.countryCode} \n" +
                                    " isNewUser: ${resp.data?.userInfo?.isNewUser} \n" +
                                    " sessionKey: ${resp.data?.userInfo?.sessionKey?.let { "***" }} \n" +
                                    " mobile: ${resp.data?.userInfo?.mobile} \n" +
                                    " email: ${resp.data?.userInfo?.email} \n" +
                                    " secUserId: ${resp.data?.userInfo?.secUserId} \n" +
                                    " hasPassword: ${resp.data?.userInfo?.hasPassword} \n" +
                                    " isVisitorAccount: ${resp.data?.userInfo?.isVisitorAccount} \n" +
                                    " rawJson: ${resp.data?.userInfo?.rawJson} \n" +
                                    " rawUserJson: ${resp.data?.userInfo?.rawUserJson} \n"
                            );
                        }
                    }
                }
            }
        }
        loginService!!.login(account, password, captcha, loginCallback)
    }

    /**
     * Resends the account, password and callback stored by the last login without posting
     * SHOW_LOADING, so a caller can fill captcha and retry without re-entering credentials.
     */
    fun retryLogin() {
        loginService!!.login(account, password, captcha, loginCallback)
    }
}
