/*
 * Declares the project-mode service. It covers flags that pick environments and debug features,
 * host and header values for requests, an interceptor, and init hooks for debug tooling. The
 * helpers in ProjectModeKt read three of these flags and fall back to false.
 */
package com.bytedance.eai.api.debug

import android.app.Application
import android.content.Context
import com.bytedance.news.common.service.manager.IService
import com.bytedance.retrofit2.c.a_2

interface ProjectModeApi : IService {
    fun initCalidge()

    fun isDebugMode(): Boolean

    fun isForceUseHttp(): Boolean

    fun isTestApiDebug(): Boolean

    fun isPPE(): Boolean

    fun isCourseDebugEnable(): Boolean

    fun enableCourseDebug(): Boolean

    fun usingXSGameBoe(): Boolean

    fun usingEGame(): Boolean

    fun usingXSGameTestVersion(): Boolean

    fun getHostIP(): String

    fun initAnyDoor()

    fun getAnyDoorInterceptor(): a_2

    fun getInputHttpHeader(): String

    fun init(context: Context)

    fun initJacoco()

    fun autoSyncAccount(application: Application)

    fun initFeedBacker()

    fun initBlockCanary()
}
