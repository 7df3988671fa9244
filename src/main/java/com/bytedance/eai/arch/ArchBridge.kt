package com.bytedance.eai.arch

import android.app.Application

/**
 * The application as the arch layer hands it to code outside an Activity (preferences, guides);
 * it is the one ApplicationHolder was initialised with.
 */
object ArchBridge {
    fun getApplication(): Application = ApplicationHolder.getApplication()
}
