/*
 * Service interface for debug mode: setup from a Context, account sync on an Application, and
 * checks for the test API, course debug, forced HTTP, header input and host IP.
 */
package com.renrazo.campai.api.debug

import android.app.Application
import android.content.Context
import com.bytedance.news.common.service.manager.IService

interface ProjectModeApi : IService {

    fun init(context: Context)

    fun autoSyncAccount(application: Application)

    fun isTestApiDebug(): Boolean

    fun getInputHttpHeader(): String

    fun isCourseDebugEnable(): Boolean

    fun enableCourseDebug(): Boolean

    fun isForceUseHttp(): Boolean

    fun getHostIP(): String
}
