/*
 * Declares a service that builds an exercise-group plugin view from a controller, an event logger
 * and a recording listener that can be released.
 */
package com.bytedance.eai.api

import androidx.fragment.app.Fragment
import com.bytedance.news.common.service.manager.IService

interface ExerciseGroupPluginApi: IService {
    fun createPlugin(
        controller: ExerciseGroupController,
        player: EventLogger,
        recordingListener: Releasable
    ): PluginItemView<ExerciseGroupPluginData, Fragment>
}
