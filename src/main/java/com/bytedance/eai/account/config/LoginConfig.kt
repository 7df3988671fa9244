package com.bytedance.eai.account.config

import android.text.TextUtils
import com.bytedance.eai.account.LoginManager
import com.bytedance.eai.arch.log.Logger2

/**
 * Which login screen opens first.
 */
object LoginConfig {

    /**
     * One-key login opens when the carrier gave this device's number and the remote account
     * setting enables that carrier; unreadable settings count as disabled.
     */
    @JvmStatic
    fun isOpenOneKeyLogin(): Boolean {
        if (TextUtils.isEmpty(LoginManager.getInstance().oneKeyPhone)) {
            return false
        }
        return try {
            CarrierAccountSetting.isEnabledForNetType()
        } catch (e: Exception) {
            Logger2.warn("LoginConfig", "account setting unreadable: $e")
            false
        }
    }
}
