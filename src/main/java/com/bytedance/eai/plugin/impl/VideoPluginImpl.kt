/*
 * Builds a fresh VideoPluginFragment on every createPlugin call and sets the controller and the
 * three listeners on it. The fragment is then returned wrapped in a FragmentBridge, so callers
 * reach it only through the plugin view interface, or get it back through getContentView.
 */
package com.bytedance.eai.plugin.impl

import androidx.fragment.app.Fragment
import com.bytedance.eai.api.ExerciseListener
import com.bytedance.eai.api.PluginController
import com.bytedance.eai.api.PluginItemView
import com.bytedance.eai.api.VideoPluginApi
import com.bytedance.eai.api.VideoPluginCallback
import com.bytedance.eai.api.VideoPluginData
import com.bytedance.eai.api.VisibilityListener
import com.bytedance.eai.plugin.VideoPluginFragment

class VideoPluginImpl : VideoPluginApi {
    override fun createPlugin(pluginContext: PluginController, eventTrack: VideoPluginCallback, audioEffectAction: ExerciseListener, studyTimeAction: VisibilityListener): PluginItemView<VideoPluginData, Fragment> {
        val videoPluginFragment = VideoPluginFragment()
        videoPluginFragment.pluginContext = pluginContext
        videoPluginFragment.eventTrack = eventTrack
        videoPluginFragment.audioEffectAction = audioEffectAction
        videoPluginFragment.studyTimeAction = studyTimeAction
        return FragmentBridge(videoPluginFragment)
    }

}
