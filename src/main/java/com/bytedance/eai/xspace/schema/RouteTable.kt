package com.bytedance.eai.xspace.schema

import com.bytedance.router.IRouteTable

/**
 * The app's route table: each route that the code or the server's data opens, mapped to the one
 * activity that serves it. Routes are "//host/path"; "campai://x" and "campai3821://x" reach "//x"
 * (the schemes are set in SmartRouterInitTask), and URL query parameters arrive as string extras.
 * Activities are named by string, so the table compiles before every screen does. The router reads
 * this class by name on first use (SmartRouter.TABLE_CLASS).
 */
class RouteTable : IRouteTable {

    override fun collectRoutes(routes: MutableMap<String, String>) {
        routes.putAll(ROUTES)
    }

    companion object {
        @JvmField
        val ROUTES: Map<String, String> = linkedMapOf(
            // LauncherActivity, LoginActivity, LandingActivity, BaseActivity on finish; extra tab_name
            "//main" to "com.bytedance.eai.entrance.main.HomeTabActivity",
            // LauncherActivity and LoginActivity until the onboarding is done
            "//landing" to "com.bytedance.eai.entrance.landing.LandingActivity",
            // LoginManager.startLoginActivity (through SchemaRouter); extras close_app, enter_from, schema
            "//account/login" to "com.bytedance.eai.account.activity.LoginActivity",
            // MineFragment user card
            "//account/profile" to "com.bytedance.eai.account.activity.ProfileActivity",
            // MineFragment message entry; MineViewModel tools
            "//message" to "com.bytedance.eai.profile.message.MessageActivity",
            "//device" to "com.bytedance.eai.profile.device.DeviceActivity",
            "//feedback" to "com.bytedance.eai.feedback.FeedbackActivity",
            "//settings" to "com.bytedance.eai.profile.settings.SettingsActivity",
            "//about" to "com.bytedance.eai.profile.about.AboutActivity",
            // AppBridgeMethods app.previewImage; extras current, urls, enable_download
            "//imagedetail" to "com.bytedance.eai.common.imagedetail.activity.ImageActivity",
            // WebViewSchemeBuilder, LauncherActivity basic mode, AboutViewModel; parameter url. The JS
            // bridges (AppBridgeMethods, DeviceBridge, MediaRecordBridge) serve this class only.
            "//webview" to "com.renrazo.campai.webview.WebViewActivity",
            // server schemas (study calendar and schedule cards); parameters makeup_switch, lesson_type,
            // subject. Logged-out users are sent to login (SmartRouterInitTask).
            "//course/schedule" to "com.bytedance.eai.study.schedule.StudyScheduleActivity",
            // server schemas of lesson cards (stageSchema, studyButton); parameter lesson_id
            "//course/lesson" to "com.bytedance.eai.course.LessonActivity",
            // server schemas of the placement-test cards
            "//course/diagnosis" to "com.bytedance.eai.course.DiagnosisActivity",
            // DiagnosisActivity testReportSchema; parameters enter_from, gd_ext_json
            "//course/diagnosis_report" to "com.bytedance.eai.course.diagnosis.report.CourseReportActivity",
            // ArenaTaskItem button and BattleResultFragment "one more"; parameter arena_task_id
            "//game/arena" to "com.bytedance.eai.game.arena.ArenaMainActivity",
            // BattleResultFragment leaderboard, ArenaRankEntryView "view more"; parameter leaderboard_type
            "//game/arena_rank" to "com.bytedance.eai.game.arena.ranklist.RankListActivity",
            // server schemas of schedule lessons (lessonSchema; on the login whitelist); parameter lesson_id
            "//course/detail" to "com.renrazo.campai.course.detail.CourseDetailActivity",
            // my courses' package schema; parameter package_id
            "//study/course_schedule" to "com.renrazo.campai.study.schedule.CourseScheduleActivity"
        )
    }
}
