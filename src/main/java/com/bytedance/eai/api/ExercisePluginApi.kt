/*
 * Declares a service that builds a single-exercise plugin view from a controller, a feedback
 * logger and a dismiss listener.
 */
package com.bytedance.eai.api

import androidx.fragment.app.Fragment
import com.bytedance.news.common.service.manager.IService

interface ExercisePluginApi: IService {
    fun createPlugin(video: ExerciseController, logger: FeedbackLogger, dismissListener: DismissListener): PluginItemView<ExercisePluginData, Fragment>
}
