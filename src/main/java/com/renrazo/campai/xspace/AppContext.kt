package com.renrazo.campai.xspace

import android.app.Application
import android.content.Context
import com.bytedance.eai.arch.ApplicationHolder

/**
 * The app's context for the renrazo screens: the application, and whether the app finished its start
 * (the init tasks have run; TheLastTask sets the flag).
 */
class AppContext private constructor() {

    fun isReady(): Boolean = ApplicationHolder.isInitialized

    companion object {
        private val INSTANCE = AppContext()

        @JvmStatic
        fun getInstance(): AppContext = INSTANCE

        @JvmStatic
        fun getApplication(): Application = ApplicationHolder.getApplication

        @JvmStatic
        fun getContext(): Context = ApplicationHolder.getApplication
    }
}
