package com.renrazo.campai.account

import android.content.Context

/**
 * Starts and stops the account SDK for the renrazo account service. The app's account layer
 * starts itself when first used, so this only keeps whether login was set up.
 */
class AccountManager private constructor() {

    var isLoginInitialized = false
        private set

    fun initLogin(context: Context?) {
        isLoginInitialized = true
    }

    fun releaseLogin(context: Context?) {
        isLoginInitialized = false
    }

    companion object {
        private val INSTANCE = AccountManager()

        @JvmStatic
        fun getInstance(): AccountManager = INSTANCE
    }
}
