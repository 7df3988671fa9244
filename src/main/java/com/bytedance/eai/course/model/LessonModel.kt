/*
 * Holds mutable per-lesson state: first-context values are copied once at construction, while
 * progress fields come from the common context and may be reapplied later. Component metadata and
 * names are read by id from two caller-filled maps, and null or unknown ids give null or an empty
 * name.
 */
package com.bytedance.eai.course.model

import com.bytedance.edu.campai.model.nano.ComponentMeta
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class LessonModel(firstContext: LessonFirstContext, commonContext: LessonCommonContext) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    var courseId: Long = 0

    var lessonId: Long = 0

    var isFinished = false

    var finishSchema: String? = null

    // 当前小节
    var unitIndex = 0

    // 总小节
    var unitCount = 0

    var studyIndex = 0

    var showBuddyLayer = false

    var subject = 0

    /**
     * Keyed by component id; the references are read-only but the maps are mutable, so callers can
     * add entries directly.
     */
    val componentMetas = mutableMapOf<Long, ComponentMeta>()

    val componentNames = mutableMapOf<Long, String>()
    //课程的默认播放速度
    var playbackRate: Float = 1f
    /**
     * Runs after the property initializers above, so their defaults cannot overwrite the copied
     * values; a declaration placed below this block would reset its field.
     */
    init {
        applyFirstContext(firstContext)
        applyCommonContext(commonContext)
    }

    private fun applyFirstContext(firstContext: LessonFirstContext) {
        this.studyIndex = firstContext.studyIndex
        this.showBuddyLayer = firstContext.showBuddyLayer
        this.subject = firstContext.subject
    }

    /**
     * Public so that a newer common context can overwrite the six progress fields without
     * rebuilding the model.
     */
    fun applyCommonContext(commonContext: LessonCommonContext) {
        if (PatchProxy.proxy(arrayOf<Any?>(commonContext), this, changeQuickRedirect, false, 7721).isSupported) {
            return
        }
        courseId = commonContext.lessonId
        lessonId = commonContext.studyId
        isFinished = commonContext.studyFinish
        finishSchema = commonContext.finishSchema
        unitIndex = commonContext.coinInLesson
        unitCount = commonContext.lessonMaxCoins
    }

    fun getComponentMeta(componentId: Long?): ComponentMeta? {
        val result = PatchProxy.proxy(arrayOf<Any?>(componentId), this, changeQuickRedirect, false, 7722)
        if (result.isSupported) {
            return result.result as ComponentMeta?
        }
        if (componentId == null) {
            return null
        }
        return componentMetas[componentId]
    }

    fun getComponentName(componentId: Long?): String {
        val result = PatchProxy.proxy(arrayOf<Any?>(componentId), this, changeQuickRedirect, false, 7723)
        if (result.isSupported) {
            return result.result as String
        }
        if (componentId == null) {
            return ""
        }
        // A stored empty name is indistinguishable from a missing one.
        return componentNames[componentId] ?: ""
    }
}
