/*
 * Wraps a PictureBookFragment that is created with the wrapper but receives the reporter and
 * tracking logger only when getFragment runs. Because getContentView goes through getFragment, the
 * host's first content request completes the wiring. Both setExpanded and setEnabled are forwarded
 * to the fragment, yet isExpanded stays true and isEnabled stays false.
 */
package com.bytedance.eai.plugin.impl

import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.eai.api.PictureBookPluginData
import com.bytedance.eai.api.PictureBookReporter
import com.bytedance.eai.api.PluginItemView
import com.bytedance.eai.api.TrackingLogger
import com.bytedance.eai.plugin.PictureBookFragment
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

class PictureBookPluginWrapper(private val controller: PictureBookReporter, private val eventTrack: TrackingLogger) : PluginItemView<PictureBookPluginData, Fragment> {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private var fragment: PictureBookFragment = PictureBookFragment()

    override fun getContentView(): Fragment {
        return getFragment()
    }

    override fun getClickListener(): View.OnClickListener? {
        // Read without going through getFragment, so this can run before the fragment has its
        // context and may return null.
        return fragment.onClickListener
    }

    override fun isExpanded(): Boolean {
        return true
    }

    override fun setExpanded(expanded: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>((if (expanded) 1 else 0).toByte()), this, changeQuickRedirect, false, 14694).isSupported) {
            return
        }
        fragment.resetContainer(expanded)
    }

    override fun isEnabled(): Boolean {
        return false
    }

    override fun setEnabled(enabled: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>((if (enabled) 1 else 0).toByte()), this, changeQuickRedirect, false, 14696).isSupported) {
            return
        }
        // The enabled flag goes to the fragment's window-focus handler, and isEnabled still
        // reports false.
        fragment.handleWindowFocusChanged(enabled)
    }

    override fun getPosition(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 14693)
        if (result.isSupported) {
            return (result.result as Int).toInt()
        }
        // Reads the constructor's reporter, so this works even before getFragment has run.
        return controller.data.pluginType
    }

    fun getFragment(): Fragment {
        // If a patch handles this call, the fragment it returns gets none of the assignments
        // below.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 14695)
        if (result.isSupported) {
            return result.result as Fragment
        }

        // Both fields are reassigned on every call, so repeated getContentView calls leave the
        // same two values in place.
        fragment.pictureBookPluginContext = controller
        fragment.pictureBookEventTrack = eventTrack

        return fragment
    }
}
