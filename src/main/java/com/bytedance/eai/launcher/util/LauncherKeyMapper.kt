package com.bytedance.eai.launcher.util

import com.bytedance.eai.api.account.AccountApi
import com.bytedance.news.common.service.manager.ext.ServiceLocator

/**
 * Maps a cache key to the logged-in user's key space ("<uid>_<key>"), so cached server answers of
 * one user are never shown to another. With no user (or no account service) the key is "0_<key>".
 */
object LauncherKeyMapper {

    @JvmStatic
    fun map(src: String): String {
        val uid = try {
            ServiceLocator.get<AccountApi>(AccountApi::class)?.getLoginUserId()
        } catch (t: Throwable) {
            null
        }
        val owner = if (uid.isNullOrEmpty()) "0" else uid
        return owner + "_" + src
    }
}
