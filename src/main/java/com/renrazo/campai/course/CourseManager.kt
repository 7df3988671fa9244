package com.renrazo.campai.course

import com.renrazo.campai.course.model.LessonState
import org.json.JSONObject

/**
 * The lesson host (CourseMainActivity) as its plugin fragments see it: toolbar, coin popup, the
 * lesson state, and completePlugin(), which hands the finished plugin back to the player.
 */
interface CourseManager : ICourseManager {
    fun setLessonVisible(visible: Boolean = true)

    fun showPopup(coins: Int, animated: Boolean)

    fun getLessonState(): LessonState?

    fun getPluginJson(): JSONObject?

    /** The current plugin is done: the player reports it and shows the next one. */
    fun completePlugin() {
        getLessonState()?.complete()
    }
}
