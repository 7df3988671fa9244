/*
 * Declares update checks, either flagged as manual or reporting through an UpdateListener. It also
 * covers clearing that listener and installing an APK after a permission request on Android O and
 * above.
 */
package com.bytedance.eai.api.update

import android.content.Context
import com.bytedance.news.common.service.manager.IService

interface UpdateApi : IService {
    fun checkAppUpdate(context: Context, isManual: Boolean)

    fun checkAppUpdate(context: Context, listener: UpdateListener)

    fun clearUpdateListener()

    fun installApkAfterRequestPermissionAboveO(context: Context)
}
