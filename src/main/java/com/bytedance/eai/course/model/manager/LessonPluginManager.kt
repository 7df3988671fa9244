package com.bytedance.eai.course.model.manager

import com.bytedance.edu.campai.model.nano.LessonPluginInfo

/** The plugins still to come in a lesson, as the server predicted them. */
class LessonPluginManager {
    private val plugins = ArrayList<LessonPluginInfo>()

    fun setPlugins(list: Array<LessonPluginInfo>?) {
        plugins.clear()
        list?.let { plugins.addAll(it) }
    }

    fun getPlugins(): List<LessonPluginInfo> = plugins

    fun clear() {
        plugins.clear()
    }
}
