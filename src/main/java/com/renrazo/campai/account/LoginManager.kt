package com.renrazo.campai.account

import android.content.Context
import com.bytedance.eai.xspace.user.UserEntity

/**
 * The renrazo screens' login state. The app's account layer (com.bytedance.eai.account.LoginManager)
 * is the one that signs in and keeps the user; this reads and drives it.
 */
class LoginManager private constructor() {

    private val accounts: com.bytedance.eai.account.LoginManager
        get() = com.bytedance.eai.account.LoginManager.getInstance()

    val user: UserEntity?
        get() = if (isLogin) accounts.currentUser else null

    val isLogin: Boolean
        get() = accounts.isLoggedIn()

    val userId: String?
        get() = if (isLogin) accounts.userId else null

    fun gotoLogin(context: Context?, enterFrom: String, closeApp: Boolean, schema: String, pendingAction: Runnable?) {
        accounts.startLoginActivity(context, enterFrom, closeApp, schema, pendingAction)
    }

    fun logout(logoutScene: String) {
        accounts.logout()
    }

    /** Drops the local session (the server said it expired). */
    fun clearSession() {
        accounts.logout()
    }

    fun showLoginLimit() {
        accounts.showLoginLimitDialog()
    }

    fun updateUser(user: UserEntity?) {
        if (user != null) accounts.updateUser(user)
    }

    companion object {
        private val INSTANCE = LoginManager()

        @JvmStatic
        fun getInstance(): LoginManager = INSTANCE
    }
}
