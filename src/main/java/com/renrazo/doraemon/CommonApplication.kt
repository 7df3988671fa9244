package com.renrazo.doraemon

import com.bytedance.eai.arch.appcontext.AppContext2

/**
 * The renrazo screens' view of the app's identity (channel and version, as AppContext2 holds them).
 */
class CommonApplication private constructor() {

    class AppInfo internal constructor() {
        val channel: String
            get() = AppContext2.getChannel()
        val version: String
            get() = AppContext2.getVersionName()
        val aid: Int
            get() = AppContext2.getAppId()
    }

    companion object {
        private val INFO = AppInfo()

        @JvmStatic
        fun getAppContext(): AppInfo = INFO
    }
}
