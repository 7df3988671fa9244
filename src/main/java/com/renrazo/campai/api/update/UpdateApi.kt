/*
 * Service interface that checks for app updates, either flagged as manual or reported through an
 * UpdateCallback, and installs an APK after permission.
 */
package com.renrazo.campai.api.update

import android.content.Context
import com.bytedance.news.common.service.manager.IService

interface UpdateApi : IService {

    fun checkAppUpdate(context: Context, isManual: Boolean)

    fun checkAppUpdate(context: Context, updateCallback: UpdateCallback)

    fun installApkAfterRequestPermissionAboveO(context: Context)
}
