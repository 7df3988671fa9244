/*
 * Presents an ExerciseGroupPluginFragment to the host as an ExerciseGroupPresenter. Visibility
 * flows in through setExpanded to the fragment's page-active switch, while getExercise and
 * getIndex read the fragment's current exercise and index back out. Position is the plugin type
 * taken from the controller's data. Expanded and enabled states are reported as constant false,
 * and setEnabled ignores its argument.
 */
package com.bytedance.eai.plugin.impl

import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.eai.api.ExerciseGroupController
import com.bytedance.eai.api.ExerciseGroupPluginData
import com.bytedance.eai.api.ExerciseGroupPresenter
import com.bytedance.eai.plugin.ExerciseGroupPluginFragment
import com.bytedance.edu.campai.model.nano.Exercise
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

class ExerciseGroupPluginWrapper(private val fragment: ExerciseGroupPluginFragment, private val controller: ExerciseGroupController) :
    ExerciseGroupPresenter {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getContentView(): Fragment {
        return getFragment()
    }

    override fun getClickListener(): View.OnClickListener? {
        return null
    }

    override fun isExpanded(): Boolean {
        return false
    }

    override fun setExpanded(expanded: Boolean) {
        // The boolean is boxed as a byte for the patch call; when a patch supports the call, the
        // fragment is not touched.
        if (PatchProxy.proxy(arrayOf<Any?>((if (expanded) 1 else 0).toByte()), this, changeQuickRedirect, false, 14674).isSupported) {
            return
        }
        fragment.setPageActive(expanded)
    }

    override fun isEnabled(): Boolean {
        return false
    }

    override fun setEnabled(enabled: Boolean) {}

    override fun getPosition(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 14673)
        if (result.isSupported) {
            return (result.result as Int).toInt()
        }
        // The cast throws ClassCastException if the controller's data is of any other type.
        return (controller.data as ExerciseGroupPluginData).pluginType
    }

    fun getFragment(): Fragment {
        return fragment
    }

    override fun getExercise(): Exercise? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 14677)
        if (result.isSupported) {
            // Null is allowed here and is passed on to the caller.
            return result.result as Exercise?
        }
        // The result may be null, so callers must handle the case where there is no current
        // exercise.
        return fragment.getCurrentExercise()
    }

    override fun getIndex(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 14676)
        if (result.isSupported) {
            return (result.result as Int).toInt()
        }
        // The index comes from the fragment on every call; the wrapper keeps no copy.
        return fragment.getCurrentIndex()
    }
}
