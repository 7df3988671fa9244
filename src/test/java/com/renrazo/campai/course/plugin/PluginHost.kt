package com.renrazo.campai.course.plugin

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.renrazo.campai.course.CourseManager
import com.renrazo.campai.course.courseApi
import com.renrazo.campai.course.model.CourseContext
import com.renrazo.campai.course.model.LessonState
import com.renrazo.campai.course.model.PluginModel
import com.renrazo.campai.course.toolbar.CourseToolbar
import com.renrazo.campai.start.AppDriver
import org.robolectric.RuntimeEnvironment

/** Test host for one plugin fragment of a stand-in lesson, as the lesson player hosts it: records the plugins completed. */
class PluginHost : FragmentActivity(), CourseManager {
    val done = ArrayList<String>()
    var shown: CourseContext? = null
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        setTheme(com.renrazo.campai.R.style.AppTheme)
        super.onCreate(savedInstanceState)
    }
    override fun getToolbar() = CourseToolbar(this)
    override fun setLessonVisible(visible: Boolean) {}
    override fun showPopup(coins: Int, animated: Boolean) {}
    override fun getLessonState(): LessonState? = null
    override fun getPluginJson() = null
    override fun completePlugin() { done += shown!!.info.getPluginId() }

    companion object {
        /** Opens plugin [index] of the first stage of [lessonId] (from the stand-in server) in a host. */
        fun open(driver: AppDriver, lessonId: Long, index: Int, fragment: BasePluginFragment<*>): PluginHost {
            val info = courseApi.lessonInfo(lessonId).execute().body()!!
            val model = PluginModel(info)
            val stage = info.stages[0]
            val host = driver.start(Intent(RuntimeEnvironment.getApplication(), PluginHost::class.java)) as PluginHost
            host.shown = CourseContext(stage.contentPlugins[index], stage, index, model)
            fragment.bind(model, host.shown!!)
            host.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
            val d = host.window.decorView // lay the new views out without running the clock
            d.measure(View.MeasureSpec.makeMeasureSpec(d.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(d.height, View.MeasureSpec.EXACTLY))
            d.layout(0, 0, d.width, d.height)
            return host
        }
    }
}
