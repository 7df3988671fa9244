/*
 * Declares what a lesson page view exposes: plugin binding, its widgets, its root View, and adding
 * coins.
 */
package com.bytedance.eai.course.lesson

import android.view.View
import com.bytedance.eai.api.PluginData
import com.bytedance.eai.course.widget.lessonlayer.LessonLayerWidget
import com.bytedance.eai.ui.toolbar.LessonToolbar

/**
 * View contract of a lesson page.
 */
interface LessonView {

    fun bindPlugin(pluginData: PluginData)

    /**
     * Both widgets are nullable, so callers must handle pages without them.
     */
    val toolbar: LessonToolbar?

    val layerWidget: LessonLayerWidget?

    // 返回页面的View
    fun getView(): View

    fun addLessonCoin(count: Int, showAnimation: Boolean = true)
}
