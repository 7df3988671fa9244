package com.renrazo.campai.course.plugin

import androidx.fragment.app.FragmentActivity
import com.bytedance.frameworks.base.mvp.MvpView
import com.renrazo.campai.course.CourseManager

/**
 * The MVP view every plugin fragment is: its host activity (the lesson player, a CourseManager)
 * hears when the plugin shows and when it is complete.
 */
interface PluginView : MvpView {
    fun getHostActivity(): FragmentActivity?

    fun onVisibilityChanged(visible: Boolean) {
        (getHostActivity() as? CourseManager)?.setLessonVisible(visible)
    }

    fun onVisibleChanged(isVisible: Boolean = true) {
        onVisibilityChanged(isVisible)
    }

    fun completePlugin(flag: Boolean = false) {
        (getHostActivity() as? CourseManager)?.completePlugin()
    }

    fun finishPlugin() {
        completePlugin(false)
    }
}
