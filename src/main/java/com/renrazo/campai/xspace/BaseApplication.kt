package com.renrazo.campai.xspace

import android.app.Application
import android.content.Context
import com.bytedance.eai.arch.ApplicationHolder

/**
 * The renrazo application base: gives code without a context the running application's.
 */
open class BaseApplication : Application() {

    companion object {
        @JvmStatic
        fun getAppContext(): Context = ApplicationHolder.getApplication
    }
}
