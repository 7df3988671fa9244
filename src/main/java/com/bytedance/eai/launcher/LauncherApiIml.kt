/*
 * Implements LauncherApi by passing the first-install read and write to FirstInstallState and by
 * reporting AppLogInitTask.initialized, so callers of these methods share the one flag stored in
 * entrance.launch.
 */
package com.bytedance.eai.launcher

import android.content.Context

import com.bytedance.eai.api.launcher.LauncherApi
import com.bytedance.eai.launcher.task.inittasks.AppLogInitTask

class LauncherApiIml : LauncherApi {
    override fun isInitAppLog(): Boolean {
        return AppLogInitTask.initialized
    }

    override fun updateFirstInstallLaunch() {
        FirstInstallState.markFirstInstallLaunch()
    }

    override fun isFirstInstallLaunch(context: Context): Boolean {
        return FirstInstallState.readFirstInstallFlag(context)
    }
}
