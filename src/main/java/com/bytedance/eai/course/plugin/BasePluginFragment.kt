/*
 * A base screen for one plugin step of a lesson: bind stores the course and its typed data, and
 * the navigation, coin and box calls are forwarded to a PluginController given through setManager.
 * Lifecycle hooks log the plugin start and end through EventTracker. A per-view map caches
 * findViewById results until the view is destroyed.
 */
package com.bytedance.eai.course.plugin

import android.os.Bundle
import android.view.View
import com.bytedance.eai.course.PluginController
import com.bytedance.eai.course.base.BaseLessonTimeFragment
import com.bytedance.eai.course.event.EventParams
import com.bytedance.eai.course.event.EventTracker
import com.bytedance.eai.course.model.CourseInfo
import com.bytedance.eai.course.model.PluginData
import org.json.JSONObject

abstract class BasePluginFragment<T : PluginData> : BaseLessonTimeFragment() {

    var model: CourseInfo? = null
    var data: T? = null
    /**
     * Null until setManager is called; the forwarding methods below use safe calls, so they do
     * nothing before then.
     */
    private var manager: PluginController? = null

    open fun bind(model: CourseInfo, data: T) {
        this.data = data
        this.model = model
    }

    fun setManager(manager: PluginController) {
        this.manager = manager
    }

    fun getDataId(): Int? {
        return data?.getId()
    }

    open fun isSkippable(): Boolean {
        return false
    }

    open fun needsPermission(): Boolean = false

    open fun isTimed(): Boolean = false

    fun addLessonCoin(count: Int, playAnimation: Boolean = false) {
        manager?.addLessonCoin(count, playAnimation)
    }

    fun openBox(boxId: String) {
        manager?.openBox(boxId)
    }

    fun refreshPlugin() {
        manager?.refreshPlugin()
    }

    open fun nextPlugin(isAutoJump: Boolean = true) {
        if (!isTimed()) {
            // Untimed plugins report usage when they move on, using the inherited showRemainTime
            // and existTime: with existTime 60 and showRemainTime 20, the end event gets 20 and
            // 40. Timed plugins skip this report.
            val useTime = showRemainTime
            val left = existTime - useTime

            EventTracker.onPluginEnd(useTime, left)
        }
        manager?.nextPlugin(isAutoJump)
    }

    fun completePlugin() {
        manager?.completePlugin()
    }

    /**
     * Falls back to false when no controller is set.
     */
    fun isLastPlugin(): Boolean = manager?.isLastPlugin() ?: false

    /**
     * Generic types are erased, so this cast does not check T at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    fun getPluginFragment(): BasePluginFragment<PluginData> = this as BasePluginFragment<PluginData>

    /**
     * The exercise and its id are passed only when this fragment also implements ExerciseProvider;
     * otherwise both are null.
     */
    fun getLogParams(): JSONObject? {
        return EventParams.buildLogParams(
            model,
            data,
            (this as? ExerciseProvider)?.getExercise(),
            (this as? ExerciseProvider)?.getExerciseId()
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Plugins that need a permission do not log their start here.
        if (!needsPermission()) {
            EventTracker.onPluginStart()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the cache here keeps views from the destroyed hierarchy from being returned
        // after the view is recreated.
        clearViews()
    }

    override fun clearViews() {
        viewCache?.clear()
    }

    /**
     * Created on the first lookup; maps view ids to the views found for them, which may be null.
     */
    private var viewCache: HashMap<Int, View?>? = null

    override fun findViewCached(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // A cached view is returned directly. With no root view the method returns null and caches
        // nothing. Otherwise the view found is stored, and a stored null is looked up again on the
        // next call.
        return viewCache?.get(id) ?: (view ?: return null)
            .findViewById<View?>(id).also {
                viewCache?.put(id, it)
            }
    }
}
