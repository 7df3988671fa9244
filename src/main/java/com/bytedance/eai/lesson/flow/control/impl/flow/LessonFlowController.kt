/*
 * Steps a lesson through its ordered plugin list using one cursor, currentPluginIndex. start
 * fetches the lesson and resets the cursor. nextPlugin either advances straight away, or on the
 * last plugin first waits for updateLessonComponent, then notifies the listener and has the
 * BatchPreloader preload the following plugin. updateRoute reports whether the route's first
 * plugin was among the preload plugins, then replaces the route. obtainManager, reportManager and
 * a successful start, which sets lessonData, are needed before any other call, or the lateinit
 * access throws.
 */
package com.bytedance.eai.lesson.flow.control.impl.flow

import com.bytedance.api.ComponentRoute
import com.bytedance.api.LessonData
import com.bytedance.api.lesson.PredictableLessonFlow as LessonFlow
import com.bytedance.api.manager.ObtainManager
import com.bytedance.api.manager.ProgressListener
import com.bytedance.api.manager.ReportManager
import com.bytedance.api.flow.preload.PreloadManager as Preloader
import com.bytedance.eai.api.PluginData
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.lesson.flow.control.BranchPredictReporter
import com.bytedance.eai.lesson.flow.control.impl.preload.BatchPreloader

class LessonFlowController : LessonFlow {
    lateinit var obtainManager: ObtainManager
    lateinit var reportManager: ReportManager
    private val flowState = BatchPreloader()

    lateinit var lessonData: LessonData

    /**
     * Can be -1 after seekToPluginId matches the first plugin; the next nextIndex call then brings
     * it to 0.
     */
    private var currentPluginIndex = 0

    var progressListener: ProgressListener? = null

    override suspend fun start(lessonId: Long) {
        Logger2.i("Lesson_Flow", " start()    lessonId:$lessonId")
        obtainManager.fetchLesson(lessonId)?.let {
            lessonData = LessonData(it)
            currentPluginIndex = 0
            progressListener?.onPluginLoaded(currentPlugin())
            reportManager.onPluginDataChanged(currentPlugin())

            // With one plugin the cursor starts on the last index, so nextPlugin never reaches
            // nextIndex and its preload; preloading happens here instead.
            if (lessonData.plugins.size == 1) {
                // 只有一个插件时先预加载
                flowState.preloadComponents(lessonData.preloadPlugins)
            }

            Logger2.i("Lesson_Flow", " start()  currentList:${lessonData.plugins.size}")
        }
    }

    override suspend fun reportEvent(eventData: String) {
        reportManager.finishStudy(eventData)
    }

    override suspend fun nextPlugin(needReport: Boolean) {
        Logger2.i("Lesson_Flow", " nextPlugin()    isFeatureEnd:${isFeatureEnd()}")
        var isSuccess = true
        if (!isFeatureEnd()) {
            // 非大单元结尾：直接切换到下一个组件
            if (needReport && currentPluginIndex >= 0) reportManager.onPluginDataUpdated(false, currentPlugin()!!)
            nextIndex()
            reportManager.onPluginDataChanged(currentPlugin())
        } else {
            // 大单元结尾：先提交结果并等待结果
            val plugin = currentPlugin()
            // A null plugin counts as failure: the cursor stays put and no listener callback
            // fires.
            isSuccess = plugin != null && reportManager.updateLessonComponent(true, plugin)
            if (isSuccess) {
                // Checked again after the suspending update: if the cursor is still on the last
                // plugin the lesson finishes, otherwise it moves on like the normal path.
                if (isFeatureEnd()) {
                    progressListener?.onIndexChanged(currentPluginIndex, lessonData.plugins.size)
                    progressListener?.onFinish()
                    return
                }
                nextIndex()
                reportManager.onPluginDataChanged(currentPlugin())
            }
        }

        Logger2.i("Lesson_Flow", " nextPlugin()  isSuccess:$isSuccess")
        if (isSuccess) {
            progressListener?.onIndexChanged(currentPluginIndex, lessonData.plugins.size)
            progressListener?.onPluginSwitched(currentPluginIndex, currentPlugin()!!)
            // At the last plugin peekNextPlugin returns null, and that null is what gets passed
            // on.
            flowState.preloadComponent(peekNextPlugin())
        }
    }

    override fun updateRoute(
        lessonId: Long,
        route: ComponentRoute
    ) {
        val newPlugin: PluginData? = if (route.plugins.size > 0) route.plugins[0] else null
        var branchPredictSuccess = false
        for (plugin in lessonData.preloadPlugins) {
            // A route with no plugins, or a first plugin with a null id, never matches, so it is
            // reported as a missed prediction.
            if (newPlugin?.pluginId != null && plugin.pluginId == newPlugin.pluginId) branchPredictSuccess = true
        }
        BranchPredictReporter.reportBranchPredictSuccess(lessonId, newPlugin, branchPredictSuccess)
        lessonData.setRoute(route)
    }

    override fun seekToPluginId(pluginId: Long): Boolean {
        for (i in 0 until lessonData.plugins.size) {
            if (lessonData.plugins[i].pluginId == pluginId) {
                // Set one before the match so that the next nextPlugin call, through nextIndex,
                // lands on it; a match at index 2 stores 1.
                currentPluginIndex = i - 1
                return true
            }
        }

        return false
    }

    override fun getFlowState(): Preloader = flowState

    private fun currentPlugin(): PluginData? {
        Logger2.i("Lesson_Flow", " currentPlugin()   currentPluginIndex:${currentPluginIndex}   size:${lessonData.plugins.size}")
        // Only the upper bound is checked; an index past the end gives null.
        return if (lessonData.plugins.isNotEmpty() && currentPluginIndex <= lessonData.plugins.size - 1) {
            val plugin = lessonData.plugins[currentPluginIndex]
            Logger2.i("Lesson_Flow", " currentPlugin()     currentPluginId:${plugin.pluginId}")
            plugin
        } else {
            null
        }
    }

    private fun nextIndex() {
        Logger2.i("Lesson_Flow", " nextIndex() ->start   currentPluginIndex:${currentPluginIndex}")
        // Stops at the last index, so calling this at the end leaves the cursor unchanged.
        if (currentPluginIndex < lessonData.plugins.size - 1) {
            currentPluginIndex++
        }

        // Fires on every call once the cursor is in the last two slots; with 5 plugins, indexes 3
        // and 4 both preload.
        if (currentPluginIndex >= lessonData.plugins.size - 2) {
            flowState.preloadComponents(lessonData.preloadPlugins)
        }
        Logger2.i("Lesson_Flow", " nextIndex() ->end   currentPluginIndex:${currentPluginIndex}")
    }

    private fun peekNextPlugin(): PluginData? {
        return if (currentPluginIndex < lessonData.plugins.size - 1) {
            lessonData.plugins[currentPluginIndex + 1]
        } else {
            null
        }
    }

    // 判断大单元是否结束
    private fun isFeatureEnd(): Boolean {
        // An empty plugin list counts as the end of the unit.
        return lessonData.plugins.isEmpty() || currentPluginIndex == lessonData.plugins.size - 1
    }
}
