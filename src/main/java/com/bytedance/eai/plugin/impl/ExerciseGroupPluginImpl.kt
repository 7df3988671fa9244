/*
 * Creates the exercise-group plugin. A fresh ExerciseGroupPluginFragment receives the controller,
 * the event logger and the study-time Releasable, and is then wrapped in an
 * ExerciseGroupPluginWrapper together with the same controller. Each call builds a new fragment
 * and wrapper, and nothing is cached.
 */
package com.bytedance.eai.plugin.impl

import androidx.fragment.app.Fragment
import com.bytedance.eai.api.EventLogger
import com.bytedance.eai.api.ExerciseGroupController
import com.bytedance.eai.api.ExerciseGroupPluginApi
import com.bytedance.eai.api.ExerciseGroupPluginData
import com.bytedance.eai.api.PluginItemView
import com.bytedance.eai.api.Releasable
import com.bytedance.eai.plugin.ExerciseGroupPluginFragment
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

class ExerciseGroupPluginImpl : ExerciseGroupPluginApi {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun createPlugin(pluginContext: ExerciseGroupController, eventTrack: EventLogger, studyTimeAction: Releasable):
        PluginItemView<ExerciseGroupPluginData, Fragment> {
        // A patch that supports this method gets all three arguments and replaces the whole body.
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(
                pluginContext,
                eventTrack,
                studyTimeAction
            ),
            this,
            changeQuickRedirect,
            false,
            14678
        )
        if (result.isSupported) {
            return result.result as PluginItemView<ExerciseGroupPluginData, Fragment>
        }

        val fragment = ExerciseGroupPluginFragment()
        // All three fields are set before the wrapper is built, so the host never sees this
        // fragment without its collaborators.
        fragment.pluginContext = pluginContext
        fragment.eventTrack = eventTrack
        fragment.studyTimeAction = studyTimeAction

        return ExerciseGroupPluginWrapper(fragment, pluginContext)
    }
}
