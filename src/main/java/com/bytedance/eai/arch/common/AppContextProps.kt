package com.bytedance.eai.arch.common

import android.app.Application
import android.content.res.Resources

/**
 * Property forms of the accessors in AppContextKt.kt.
 */
val appContext: Application
    get() = getAppContext()

val res: Resources
    get() = getRes()

val screenWidth: Int
    get() = getScreenWidth()

val screenHeight: Int
    get() = getScreenHeight()
