package com.renrazo.campai.course.model

import com.renrazo.campai.model.nano.LessonStage

/**
 * Where the player is in a lesson: the lesson model, the stage being played and its current
 * plugin. next() moves to the stage's following plugin (null at the stage's end).
 */
class LessonState(val lessonInfo: PluginModel, val stage: LessonStage?) {

    var currentPlugin: CourseContext? = stage?.contentPlugins?.firstOrNull()?.let {
        CourseContext(it, stage, 0, lessonInfo)
    }
        private set

    /** Plugins finished in this visit, in order. */
    val finished = ArrayList<String>()

    /** Set by the presenter: runs when the current plugin reports it is done. */
    var onComplete: ((CourseContext) -> Unit)? = null

    fun complete() {
        currentPlugin?.let { onComplete?.invoke(it) }
    }

    fun updatePlugin(plugin: CourseContext) {
        currentPlugin = plugin
    }

    /** The plugin after the current one in the stage, or null when the stage is done. */
    fun next(): CourseContext? {
        val cur = currentPlugin ?: return null
        val plugins = cur.stage.contentPlugins ?: return null
        val i = cur.index + 1
        return if (i < plugins.size) CourseContext(plugins[i], cur.stage, i, lessonInfo) else null
    }

    /** The stage's chest shows in the toolbar while it is closed. */
    fun shouldShowTreasureBox(): Boolean {
        val chest = stage?.treasureChest ?: return false
        return !chest.getHasUnlocked()
    }
}
