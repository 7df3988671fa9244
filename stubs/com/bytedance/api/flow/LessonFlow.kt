// Stand-in for the in-house lesson-flow API (com.bytedance.api): one running lesson flow.
package com.bytedance.api.flow

import com.bytedance.api.ComponentRoute
import com.bytedance.api.flow.preload.PreloadManager

interface LessonFlow {
    /** Obtains the lesson's route and enters its first plugin. */
    suspend fun start(lessonId: Long)

    /** Passes an event (for example a study-time report) to the report manager. */
    suspend fun reportEvent(eventData: String)

    /** Leaves the current plugin, reporting it when [needReport], and enters the next one. */
    suspend fun nextPlugin(needReport: Boolean = true)

    /** Replaces the plugins ahead with a route the server sent. */
    fun updateRoute(lessonId: Long, route: ComponentRoute)

    /** Positions the flow so that the next nextPlugin() enters [pluginId]; false when unknown. */
    fun seekToPluginId(pluginId: Long): Boolean

    /** The preloader holding the resources of the plugins ahead. */
    fun getFlowState(): PreloadManager
}
