package com.bytedance.eai.launcher.header

import android.os.Bundle
import com.bytedance.eai.arch.ApplicationHolder
import com.bytedance.eai.arch.storage.SPUtils

/**
 * Extra fields sent in the event logger's header: whether the app runs in basic mode (the user
 * declined the privacy guide), read from the launcher's store.
 */
object CustomHeaders {

    @JvmStatic
    fun getHeader(): Bundle {
        val header = Bundle()
        val basicMode = try {
            SPUtils.getInstance(ApplicationHolder.getApplication, "entrance.launch").getBoolean("sp_key_is_basic_mode", false)
        } catch (t: Throwable) {
            false
        }
        header.putInt("is_basic_mode", if (basicMode) 1 else 0)
        return header
    }
}
