/*
 * Declares the account service contract that callers look up as an IService. It covers login state
 * and token queries, two interceptors for network calls, and starting login or logout. It also
 * covers reacting to expired sessions, shared cookie updates and account refreshes. Nothing here
 * runs on its own: every behaviour comes from an implementation.
 */
package com.bytedance.eai.api.account

import android.content.Context
import com.bytedance.news.common.service.manager.IService
import com.bytedance.retrofit2.b.b
import com.bytedance.retrofit2.c.a_2
import org.json.JSONException

interface AccountApi : IService {
    fun isLogin(): Boolean

    fun getTTToken(): String?

    fun getTTTokenInterceptor(): a_2

    fun getAccountInterceptor(): a_2

    /**
     * The defaults mean a call with only a context and enterFrom opens login without closing the
     * app, with an empty schema and a pending action that does nothing.
     */
    fun gotoLogin(
        context: Context?, enterFrom: String, closeApp: Boolean = false,
        schema: String = "",
        pendingAction: Runnable = Runnable {
        })

    /**
     * Opens login with no schema or pending action; withClean is passed on as closeApp.
     */
    fun gotoLogin2(application: Context?, source: String, withClean: Boolean = false)

    fun getLoginUser(): Any?

    fun getLoginUserId(): String

    fun getLoginUserName(): String?

    fun getLoginUserAvatar(): String?

    fun logout(logoutScene: String)

    fun initLoginConfig()

    fun onSessionExpired(url: String, headerList: MutableList<b>)

    fun netShareCookieUpdated(cookieHostList: List<String>)

    fun getSdkVersion(): String

    fun activityName(): String

    @Throws(JSONException::class)
    fun showLoginLimitDialog()

    fun doAfterAccountRefresh(name: String?, gender: Int?, avatar: String?)

    /**
     * These scene names are private and mutable, so code outside this interface cannot pass them
     * to logout by name.
     */
    companion object {
        // Logout scene names
        private var userLogout: String = "user_logout"
        private var sdkExpiredLogout: String = "sdk_expired_logout"
        private var cancelAccountLogout: String = "cancel_account_logout"
    }
}
