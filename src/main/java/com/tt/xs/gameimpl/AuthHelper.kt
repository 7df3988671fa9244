package com.tt.xs.gameimpl

import android.content.Context
import com.bytedance.eai.api.account.AccountApi
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.news.common.service.manager.ext.ServiceLocator
import com.tt.xs.a.c

/**
 * Game sign-in: a game is signed in with the app's own account. A signed-in user's id goes to the
 * callback; without a signed-in user the game is refused and nothing opens the login page.
 */
object AuthHelper {
    private const val TAG = "XSGameAuth"

    @JvmStatic
    fun authorize(context: Context, callback: c) {
        val accountApi = ServiceLocator.get<AccountApi>(AccountApi::class)
        if (accountApi == null) {
            Logger2.info(TAG, "authorize refused: no account service")
            callback.b("account service unavailable")
            return
        }
        val userId = if (accountApi.isLogin()) accountApi.getLoginUserId() else ""
        if (userId.isEmpty()) {
            Logger2.info(TAG, "authorize refused: not logged in")
            callback.b("not logged in")
        } else {
            Logger2.info(TAG, "authorize ok")
            callback.a(userId)
        }
    }
}
