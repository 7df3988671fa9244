package com.bytedance.eai.xspace.service

import com.bytedance.news.common.service.manager.IServiceTable

/**
 * The app's service registrations: each service interface that the code looks up, mapped to its one
 * implementation. Names are strings, so the table compiles before every implementation does; the
 * service manager reads this class by name on first lookup (ServiceManager.TABLE_CLASS), creates an
 * implementation on its first lookup and keeps it. An interface left out here (eai CourseApi) has
 * no implementation and is looked up as null; ProjectModeApi is in only when DEBUG_SETTING is on,
 * as in a debug build.
 */
class ServiceTable : IServiceTable {

    override fun collectServices(services: MutableMap<String, String>) {
        services.putAll(SERVICES)
        if (java.lang.Boolean.getBoolean(DEBUG_SETTING)) {
            services.putAll(DEBUG_SERVICES)
        }
    }

    companion object {
        /** The system property that makes this a debug build (-Dcampai.debug=true); off unless set. */
        const val DEBUG_SETTING = "campai.debug"

        @JvmField
        val DEBUG_SERVICES: Map<String, String> = linkedMapOf(
            "com.bytedance.eai.api.debug.ProjectModeApi" to "com.bytedance.eai.debug.ProjectModeApiIml",
            "com.renrazo.campai.api.debug.ProjectModeApi" to "com.bytedance.eai.debug.ProjectModeApiIml"
        )

        @JvmField
        val SERVICES: Map<String, String> = linkedMapOf(
            // eai service APIs
            "com.bytedance.eai.api.account.AccountApi" to "com.bytedance.eai.account.AccountApiIml",
            "com.bytedance.eai.api.launcher.LauncherApi" to "com.bytedance.eai.launcher.LauncherApiIml",
            "com.bytedance.eai.api.profile.ProfileApi" to "com.bytedance.eai.profile.ProfileApiIml",
            "com.bytedance.eai.api.sale.SaleApi" to "com.bytedance.eai.sale.SaleApiIml",
            "com.bytedance.eai.api.study.StudyApi" to "com.bytedance.eai.study.StudyApiIml",
            "com.bytedance.eai.api.update.UpdateApi" to "com.bytedance.eai.upgrade.service.UpdateApiIml",
            "com.bytedance.eai.api.webview.WebViewApi" to "com.bytedance.eai.webview.WebViewApiIml",
            "com.bytedance.eai.api.webview.WebViewDebugApi" to "com.bytedance.eai.webview.WebViewDebugApiIml",

            // lesson plugins and the lesson flow (LessonPluginHelper, LessonMainViewModel, LessonActivity)
            "com.bytedance.eai.api.CheckInPluginApi" to "com.bytedance.eai.plugin.impl.CheckInPluginImpl",
            "com.bytedance.eai.api.GamePluginApi" to "com.bytedance.eai.plugin.impl.GamePluginImpl",
            "com.bytedance.eai.api.VideoPluginApi" to "com.bytedance.eai.plugin.impl.VideoPluginImpl",
            "com.bytedance.eai.api.ExercisePluginApi" to "com.bytedance.eai.plugin.impl.ExercisePluginImpl",
            "com.bytedance.eai.api.ExerciseGroupPluginApi" to "com.bytedance.eai.plugin.impl.ExerciseGroupPluginImpl",
            "com.bytedance.eai.api.SongPluginApi" to "com.bytedance.eai.plugin.impl.SongPluginImpl",
            "com.bytedance.eai.api.PictureBookPluginApi" to "com.bytedance.eai.plugin.impl.PictureBookPluginImpl",
            "com.bytedance.eai.api.InteractPluginApi" to "com.bytedance.eai.plugin.impl.InteractPluginImpl",
            "com.bytedance.api.LessonFlowApi" to "com.bytedance.eai.lesson.flow.control.impl.LessonFlowImpl",

            // the app's side of SDK contracts, looked up by those SDKs
            "com.bytedance.services.app.common.context.api.AppCommonContext" to "com.bytedance.eai.launcher.AppContextImpl",
            "com.ss.android.update.IUpdateConfig" to "com.bytedance.eai.upgrade.config.IUpdateConfigImpl",
            "com.bytedance.news.common.settings.SettingsConfigProvider" to "com.bytedance.eai.settings.config.SettingsConfigProvideIml",
            "com.lanrotec.livegame.base.IRtcManager" to "com.bytedance.xsgame.bridge.RtcManagerImpl",
            "com.lanrotec.livegame.base.ISpeechRecognitionManager" to "com.bytedance.xsgame.bridge.SpeechRecognitionManagerImpl",

            // renrazo services, through their generated proxies
            "com.renrazo.campai.api.account.AccountApi" to "com.renrazo.campai.api.account.AccountApi__ServiceProxy",
            "com.renrazo.campai.api.course.CourseApi" to "com.renrazo.campai.api.course.CourseApi__ServiceProxy",
            "com.renrazo.campai.api.entrance.EntranceApi" to "com.renrazo.campai.api.entrance.EntranceApi__ServiceProxy",
            "com.renrazo.campai.api.guix.GuixApi" to "com.renrazo.campai.api.guix.GuixApi__ServiceProxy",
            "com.renrazo.campai.api.profile.ProfileApi" to "com.renrazo.campai.api.profile.ProfileApi__ServiceProxy",
            "com.renrazo.campai.api.study.StudyApi" to "com.renrazo.campai.api.study.StudyApi__ServiceProxy",
            "com.renrazo.campai.api.update.UpdateApi" to "com.renrazo.campai.api.update.UpdateApi__ServiceProxy",
            "com.renrazo.campai.api.webview.WebViewApi" to "com.renrazo.campai.api.webview.WebViewApi__ServiceProxy"
        )
    }
}
