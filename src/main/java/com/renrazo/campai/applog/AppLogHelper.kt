package com.renrazo.campai.applog

import com.bytedance.eai.launcher.task.inittasks.AppLogInitTask

/** The app's event log set-up: AppLog is started once per process, by the start path's AppLog init task. */
object AppLogHelper {
    @JvmStatic
    fun isInitialized(): Boolean = AppLogInitTask.initialized
}
