package com.bytedance.eai.arch.app

import android.content.Context
import com.bytedance.eai.arch.ApplicationHolder

/** The application context, for code that has none at hand. */
object AppContextHolder {
    @JvmStatic
    fun getAppContext(): Context = ApplicationHolder.getApplication
}
