package com.renrazo.campai.xspace

import com.bytedance.eai.arch.appcontext.AppContext2

/**
 * The app's name and version for the renrazo screens, read from AppContext2.
 */
class AppInfo2 private constructor() {

    fun getAppName(): String = AppContext2.getAppName()

    companion object {
        private val INSTANCE = AppInfo2()

        @JvmStatic
        fun getInstance(): AppInfo2 = INSTANCE
    }
}
