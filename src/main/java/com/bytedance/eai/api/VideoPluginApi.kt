/*
 * Declares a service that builds the video plugin view. It takes a plugin controller, a callback
 * for data and logging, an exercise listener and a visibility listener.
 */
package com.bytedance.eai.api

import androidx.fragment.app.Fragment
import com.bytedance.news.common.service.manager.IService

interface VideoPluginApi: IService {
    fun createPlugin(callback: PluginController, stateChangeListener: VideoPluginCallback,
                     exerciseListener: ExerciseListener, visibilityListener: VisibilityListener
    ): PluginItemView<VideoPluginData, Fragment>
}
