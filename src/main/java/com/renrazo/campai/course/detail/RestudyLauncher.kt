package com.renrazo.campai.course.detail

import android.content.Intent
import com.bytedance.router.i
import com.renrazo.doraemon.app.AppContextHolder
import com.ss.android.common.applog.AppLogger
import org.json.JSONObject

/**
 * Learning a finished lesson again: opens its lesson detail (//course/detail), whose stage cards
 * restart each stage; [tips] goes along for the page to show, [logPageName] names where it came from.
 */
object RestudyLauncher {
    @JvmStatic
    fun restudy(tips: String, lessonId: Long, logPageName: String) {
        AppLogger.onEvent("click_restudy", JSONObject().put("lesson_id", lessonId).put("page_name", logPageName))
        i.a(AppContextHolder.getAppContext(), "//course/detail")
            .a("lesson_id", lessonId.toString())
            .a("restart_tips", tips)
            .a("enter_from", logPageName)
            .a(Intent.FLAG_ACTIVITY_NEW_TASK)
            .a()
    }
}
