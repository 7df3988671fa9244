package com.bytedance.eai.account

import android.content.Context
import com.bytedance.eai.account.activity.LoginActivity
import com.bytedance.eai.account.config2.AccountDependency
import com.bytedance.eai.account.config2.PassportErrorInterceptor
import com.bytedance.eai.api.account.AccountApi
import com.bytedance.eai.arch.AppGlobals
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.xspace.user.UserEntity
import com.bytedance.retrofit2.b.b
import com.bytedance.retrofit2.c.a_2
import com.bytedance.sdk.account.b.d
import com.bytedance.sdk.account.impl.AccountSdk
import com.bytedance.sdk.account.impl.TokenInterceptor
import org.json.JSONException

/**
 * AccountApi backed by LoginManager, which keeps the signed-in user, and the passport SDK.
 */
class AccountApiIml : AccountApi {

    override fun isLogin(): Boolean {
        return LoginManager.getInstance().isLoggedIn
    }

    /**
     * The passport session token, or null when nobody is signed in.
     */
    override fun getTTToken(): String? {
        return d.a(AppGlobals.getContext()).getSessionKey().takeIf { it.isNotEmpty() }
    }

    override fun getTTTokenInterceptor(): a_2 {
        return TokenInterceptor(AppGlobals.getContext())
    }

    override fun getAccountInterceptor(): a_2 {
        return PassportErrorInterceptor()
    }

    override fun gotoLogin(context: Context?, enterFrom: String, closeApp: Boolean, schema: String, pendingAction: Runnable) {
        LoginManager.getInstance().startLoginActivity(context, enterFrom, closeApp, schema, pendingAction)
    }

    /**
     * Opens login with no schema and no pending action; withClean is passed on as closeApp.
     */
    override fun gotoLogin2(application: Context?, source: String, withClean: Boolean) {
        LoginManager.getInstance().startLoginActivity(application, source, withClean, "")
    }

    override fun getLoginUser(): Any? {
        return LoginManager.getInstance().currentUser
    }

    /**
     * An empty string when nobody is signed in.
     */
    override fun getLoginUserId(): String {
        return LoginManager.getInstance().userId ?: ""
    }

    override fun getLoginUserName(): String? {
        return LoginManager.getInstance().currentUser?.nickName
    }

    override fun getLoginUserAvatar(): String? {
        return LoginManager.getInstance().currentUser?.avatarUrl
    }

    /**
     * Logs out on the passport side first; the local state is cleared when passport confirms.
     */
    override fun logout(logoutScene: String) {
        LoginManager.getInstance().logoutRemote(logoutScene)
    }

    /**
     * Gives passport the app's configuration (context, event monitor, verifier, network policy),
     * then asks the carrier for this device's number ahead of the login screen.
     */
    override fun initLoginConfig() {
        AccountSdk.init(AccountDependency())
        OneKeyLoginHelper.getInstance().fetchOneKeyPhoneInfo(null)
    }

    /**
     * A request was refused because the session expired: passport ends the session and tells
     * LoginManager, which logs out and reopens login.
     */
    override fun onSessionExpired(url: String, headerList: MutableList<b>) {
        Logger2.warn(TAG, "session expired at $url")
        if (LoginManager.getInstance().isLoggedIn) {
            d.a(AppGlobals.getContext()).expireSession()
        }
    }

    override fun netShareCookieUpdated(cookieHostList: List<String>) {
        Logger2.debug(TAG, "cookie hosts updated: $cookieHostList")
    }

    override fun getSdkVersion(): String {
        return AccountSdk.SDK_VERSION
    }

    override fun activityName(): String {
        return LoginActivity::class.java.name
    }

    @Throws(JSONException::class)
    override fun showLoginLimitDialog() {
        LoginManager.getInstance().showLoginLimitDialog()
    }

    /**
     * Applies the non-null fields (and a non-blank avatar) to the signed-in user and stores it.
     */
    override fun doAfterAccountRefresh(name: String?, gender: Int?, avatar: String?) {
        val user: UserEntity = LoginManager.getInstance().currentUser ?: return
        if (name != null) {
            user.nickName = name
        }
        if (gender != null) {
            user.gender = gender
        }
        if (!avatar.isNullOrBlank()) {
            user.avatarUrl = avatar
        }
        LoginManager.getInstance().updateUser(user)
    }

    companion object {
        private const val TAG = "AccountApiIml"
    }
}
