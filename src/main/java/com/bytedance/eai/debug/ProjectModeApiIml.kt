package com.bytedance.eai.debug

import android.app.Application
import android.content.Context
import com.bytedance.eai.xspace.service.ServiceTable
import com.bytedance.retrofit2.c.a_2

/**
 * The debug build's ProjectModeApi, for both trees (eai and renrazo ask the same questions). ServiceTable registers it
 * only when the system property ServiceTable.DEBUG_SETTING ("campai.debug") is true, and its debug switches (debug
 * mode, the lesson debug panel) read that same setting. There is no test environment here, so the environment
 * switches keep the production answers the app has without this service, and the debug tools it would start (AnyDoor,
 * Jacoco, Calidge, FeedBacker, BlockCanary) are not in this build.
 */
class ProjectModeApiIml : com.bytedance.eai.api.debug.ProjectModeApi, com.renrazo.campai.api.debug.ProjectModeApi {
    private val debug = java.lang.Boolean.getBoolean(ServiceTable.DEBUG_SETTING)

    override fun isDebugMode(): Boolean = debug

    override fun isCourseDebugEnable(): Boolean = debug

    override fun enableCourseDebug(): Boolean = debug

    override fun isForceUseHttp(): Boolean = false

    override fun isTestApiDebug(): Boolean = false

    override fun isPPE(): Boolean = false

    override fun usingXSGameBoe(): Boolean = false

    override fun usingEGame(): Boolean = true

    override fun usingXSGameTestVersion(): Boolean = false

    override fun getHostIP(): String = ""

    override fun getInputHttpHeader(): String = ""

    /** Passes each request on unchanged. */
    override fun getAnyDoorInterceptor(): a_2 = a_2 { chain -> chain.a(chain.a()) }

    override fun init(context: Context) {}

    override fun autoSyncAccount(application: Application) {}

    override fun initCalidge() {}

    override fun initAnyDoor() {}

    override fun initJacoco() {}

    override fun initFeedBacker() {}

    override fun initBlockCanary() {}
}
