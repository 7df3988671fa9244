/*
 * Service contract for account state: whether a user is logged in and the current user's ID, name
 * and avatar, starting login or logout, supplying the account and token interceptors, reacting to
 * an expired session and pushing refreshed profile fields back into the login state.
 */
package com.renrazo.campai.api.account

import android.content.Context
import com.bytedance.news.common.service.manager.IService
import com.bytedance.retrofit2.b.b
import com.bytedance.retrofit2.c.a_2
import org.json.JSONException

interface AccountApi : IService {

    /**
    * 检测当前是否是登录状态
    */
    fun isLogin(): Boolean

    /**
     * 返回登录用户的详细信息
     *
     * @return 登录用户
     */
    fun getLoginUser(): Any?

    /**
     * 返回登录用户ID
     *
     * @return 登录用户ID
     */
    fun getLoginUserId(): String

    /**
     * 返回登录用户名
     *
     * @return 登录用户名
     */
    fun getLoginUserName(): String

    /**
     * 返回登录用户头像地址
     *
     * @return 登录用户头像
     */
    fun getLoginUserAvatar(): String

    /**
     * Only context and enterFrom are required; by default the app is not closed, schema is empty
     * and pendingAction does nothing.
     */
    fun gotoLogin(
        context: Context,
        enterFrom: String,
        closeApp: Boolean = false,
        schema: String = "",
        pendingAction: Runnable = Runnable { }
    )

    /**
     * 用户登出时调用此方法。
     */
    fun logout(logoutScene: String)

    fun initLoginConfig()

    @Throws(JSONException::class)
    fun showLoginLimitDialog()

    /**
     * 返回账号拦截器
     *
     * @return 账号拦截器
     */
    fun getAccountInterceptor(): a_2

    fun getTTTokenInterceptor(): a_2

    fun onSessionExpired(url: String, headerList: List<b>)

    /**
     * 用于账户信息刷新后的数据处理，比如需要将当前登录态涉及的用户名、头像等更新
     *
     * @param name   更新后用户名
     * @param gender 更新后性别
     * @param avatar 更新后头像
     */
    fun doAfterAccountRefresh(
        name: String?,
        gender: Int?,
        avatar: String?
    )

    companion object {

        // Logout scene labels are private to the companion, so callers of logout pass their own
        // scene string.
        private var userLogout = "user_logout"
        private var sdkExpiredLogout = "sdk_expired_logout"
        private var cancelAccountLogout = "cancel_account_logout"
    }
}
