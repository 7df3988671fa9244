/*
 * Creates the exercise plugin. It builds an ExercisePluginFragment, gives it the controller, the
 * feedback logger and the dismiss listener, and wraps it in an ExercisePluginWrapper with the same
 * controller. A new pair is made on each call.
 */
package com.bytedance.eai.plugin.impl

import androidx.fragment.app.Fragment
import com.bytedance.eai.api.DismissListener
import com.bytedance.eai.api.ExerciseController
import com.bytedance.eai.api.ExercisePluginApi
import com.bytedance.eai.api.ExercisePluginData
import com.bytedance.eai.api.FeedbackLogger
import com.bytedance.eai.api.PluginItemView
import com.bytedance.eai.plugin.ExercisePluginFragment
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

class ExercisePluginImpl : ExercisePluginApi {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun createPlugin(exercisePluginContext: ExerciseController, eventTrack: FeedbackLogger, studyTimeAction: DismissListener): PluginItemView<ExercisePluginData, Fragment> {
        // A supported patch returns its own plugin view, and none of the steps below run.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(exercisePluginContext, eventTrack, studyTimeAction), this, changeQuickRedirect, false, 14685)
        if (result.isSupported) {
            return result.result as PluginItemView<ExercisePluginData, Fragment>
        }

        var fragment = ExercisePluginFragment()
        fragment.pluginContext = exercisePluginContext
        fragment.eventTrack = eventTrack
        fragment.studyTimeAction = studyTimeAction
        // The wrapper keeps the controller separately from the fragment, so it can read the plugin
        // type without asking the fragment.
        return ExercisePluginWrapper(fragment, exercisePluginContext)
    }
}
