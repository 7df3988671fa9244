/*
 * Exposes an ExercisePluginFragment to the host as an ExercisePresenter. The host pushes state
 * into the fragment: setExpanded toggles its playback-active flag, and setBitmap hands over a
 * bitmap with its rotation. getExercise and getIndex read state back from the fragment. Position
 * comes from the controller's data, not from the fragment. isExpanded and isEnabled are constant
 * false, so callers cannot read back what they set.
 */
package com.bytedance.eai.plugin.impl

import android.graphics.Bitmap
import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.eai.api.ExerciseController
import com.bytedance.eai.api.ExercisePluginData
import com.bytedance.eai.api.ExercisePresenter
import com.bytedance.eai.plugin.ExercisePluginFragment
import com.bytedance.edu.campai.model.nano.Exercise
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

class ExercisePluginWrapper(private val fragment: ExercisePluginFragment, private val controller: ExerciseController) : ExercisePresenter {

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
        if (PatchProxy.proxy(arrayOf<Any?>((if (expanded) 1 else 0).toByte()), this, changeQuickRedirect, false, 14680).isSupported) {
            return
        }
        fragment.setPlaybackActive(expanded)
    }

    override fun isEnabled(): Boolean {
        return false
    }

    override fun setEnabled(enabled: Boolean) {}

    override fun getPosition(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 14679)
        if (result.isSupported) {
            return (result.result as Int).toInt()
        }
        // Throws ClassCastException if the controller's data is not ExercisePluginData.
        return (controller.data as ExercisePluginData).pluginType
    }

    fun getFragment(): Fragment {
        return fragment
    }

    override fun setBitmap(bitmap: Bitmap, rotate: Int) {
        // The Int rotate is boxed into the argument array alongside the bitmap.
        if (PatchProxy.proxy(arrayOf<Any?>(bitmap, rotate), this, changeQuickRedirect, false, 14682).isSupported) {
            return
        }
        // Both values reach the fragment unchanged; the wrapper itself neither copies nor
        // transforms the bitmap.
        fragment.onFeedBckVideoItemOverEvent(bitmap, rotate)
    }

    override fun getExercise(): Exercise? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 14684)
        if (result.isSupported) {
            return result.result as Exercise?
        }
        return fragment.getCurrentExercise()
    }

    override fun getIndex(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 14683)
        if (result.isSupported) {
            return (result.result as Int).toInt()
        }
        // The index reported to the host is the fragment's exercise progress, not a separate
        // counter kept here.
        return fragment.getExerciseProgress()
    }
}
