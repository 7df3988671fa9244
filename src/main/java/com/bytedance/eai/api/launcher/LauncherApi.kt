/*
 * Declares launcher queries: whether this launch counts as the first since install, a call to
 * update that state, and whether app logging was initialised.
 */
package com.bytedance.eai.api.launcher

import android.content.Context
import com.bytedance.news.common.service.manager.IService

interface LauncherApi : IService {
    fun isFirstInstallLaunch(context: Context): Boolean

    fun updateFirstInstallLaunch()

    fun isInitAppLog(): Boolean
}
