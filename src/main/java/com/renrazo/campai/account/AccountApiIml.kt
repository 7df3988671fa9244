/*
 * Adapts the AccountApi interface onto LoginManager and AccountManager: user queries read
 * LoginManager's current state and turn a missing user or field into an empty string, while
 * navigation, logout and login-limit calls are forwarded unchanged. onSessionExpired can clear the
 * local session before handing the expired URL and headers on, and doAfterAccountRefresh edits the
 * cached user in place before giving it back through updateUser. Every AccountApi override first
 * lets a PatchProxy redirect take the call and return its own result.
 */
package com.renrazo.campai.account

import android.content.Context
import com.bytedance.sdk.account.api.a.c
import com.bytedance.sdk.account.b.d
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.account.interceptor.AccountInterceptor
import com.renrazo.campai.api.account.AccountApi
import com.renrazo.campai.xspace.BaseApplication
import com.bytedance.eai.xspace.user.UserEntity
import org.json.JSONException

class AccountApiIml : AccountApi {

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }

  override fun initLoginConfig() {
    val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 13338)
    if (patchProxyResult.isSupported) {
      return
    }
    AccountManager.getInstance().initLogin(BaseApplication.getAppContext())
    AccountManager.getInstance().releaseLogin(BaseApplication.getAppContext())
  }

  //get login user
  override fun getLoginUser(): UserEntity? {
    val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 13337)
    if (patchProxyResult.isSupported) {
      return patchProxyResult.result as UserEntity?
    }
    return LoginManager.getInstance().user
  }

  //get login user name
  override fun getLoginUserName(): String {
    val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 13343)
    if (patchProxyResult.isSupported) {
      return patchProxyResult.result as String
    }
    // A null user and a null nickName both yield an empty string, so this value cannot tell "no
    // user" from "no name"; use isLogin or getLoginUser for that.
    return LoginManager.getInstance().user?.nickName ?: ""
  }

  //get login user avatar
  override fun getLoginUserAvatar(): String {
    val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 13345)
    if (patchProxyResult.isSupported) {
      return patchProxyResult.result as String
    }
    return LoginManager.getInstance().user?.avatarUrl ?: ""
  }

  override fun isLogin(): Boolean {
    val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 13346)
    if (patchProxyResult.isSupported) {
      return patchProxyResult.result as Boolean
    }
    return LoginManager.getInstance().isLogin
  }

  //get login user id
  override fun getLoginUserId(): String {
    val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 13342)
    if (patchProxyResult.isSupported) {
      return patchProxyResult.result as String
    }
    // Unlike the name and avatar getters, this reads userId from LoginManager itself rather than
    // from its user object; a null id becomes an empty string.
    return LoginManager.getInstance().userId ?: ""
  }

  override fun gotoLogin(
    context: Context,
    enterFrom: String,
    closeApp: Boolean,
    schema: String,
    pendingAction: Runnable
  ) {
    val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(context, enterFrom, closeApp, schema, pendingAction), this, changeQuickRedirect, false, 13341)
    if (patchProxyResult.isSupported) {
      return
    }
    LoginManager.getInstance().gotoLogin(context, enterFrom, closeApp, schema, pendingAction)
  }

  override fun logout(logoutScene: String) {
    val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(logoutScene), this, changeQuickRedirect, false, 13339)
    if (patchProxyResult.isSupported) {
      return
    }
    LoginManager.getInstance().logout(logoutScene)
  }

  override fun getTTTokenInterceptor(): com.bytedance.retrofit2.c.a_2 {
    val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 13336)
    if (patchProxyResult.isSupported) {
      return patchProxyResult.result as com.bytedance.retrofit2.c.a_2
    }
    return com.ss.android.a.d.a_2()
  }

  override fun getAccountInterceptor(): com.bytedance.retrofit2.c.a_2 {
    val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 13344)
    if (patchProxyResult.isSupported) {
      return patchProxyResult.result as com.bytedance.retrofit2.c.a_2
    }
    // A new AccountInterceptor is built on each call, so every caller gets its own instance.
    return AccountInterceptor()
  }

  override fun onSessionExpired(url: String, headerList: List<com.bytedance.retrofit2.b.b>) {
    val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(url, headerList), this, changeQuickRedirect, false, 13340)
    if (patchProxyResult.isSupported) {
      return
    }
    // The local session is cleared only when bdAccount.a() returns false. In both cases the
    // expired url, together with the header list passed through com.ss.android.a.d.b.a, then goes
    // to com.ss.android.token.d.a along with a new SessionCallback.
    val bdAccount = d.a(BaseApplication.getAppContext())
    if (!bdAccount.a()) {
      LoginManager.getInstance().clearSession()
    }
    com.ss.android.token.d.a(url, com.ss.android.a.d.b.a(headerList), SessionCallback())
  }

  /**
   * The annotation declares JSONException to Java callers; this method only forwards to
   * LoginManager.showLoginLimit.
   */
  @Throws(JSONException::class)
  override fun showLoginLimitDialog() {
    val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 13334)
    if (patchProxyResult.isSupported) {
      return
    }
    LoginManager.getInstance().showLoginLimit()
  }

  override fun doAfterAccountRefresh(name: String?, gender: Int?, avatar: String?) {
    val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(name, gender, avatar), this, changeQuickRedirect, false, 13335)
    if (patchProxyResult.isSupported) {
      return
    }
    // Only non-null arguments overwrite fields, and the avatar must also be non-blank, so null
    // keeps the old value. For example, (null, 1, " ") changes only the gender. The user object is
    // changed in place and then passed to updateUser, even when there is no logged-in user and it
    // is null.
    val user =  getLoginUser()
    if (name != null && user != null) {
      user.nickName = name
    }
    if (gender != null && user != null) {
      user.gender = gender
    }
    if (!avatar.isNullOrBlank() && user != null) {
      user.avatarUrl = avatar
    }
    LoginManager.getInstance().updateUser(user)
  }

  private class SessionCallback : com.bytedance.sdk.account.api.a.a_2<c>() {
    override fun a(response: c?) {
    }
  }
}
