/*
 * Shows the connected page of a pen guide dialog. onCreateView inflates layout dz and asks a
 * parent PenGuideDialog to schedule its close. onActivityCreated then reports a successful connect
 * result and plays the Lottie animation in view og. Views are read through an id cache that
 * onDestroyView empties. Each method first calls PatchProxy.proxy with its own arguments; when the
 * result is supported, that result is returned instead of running the body.
 */
package com.bytedance.eai.exercise.pen.manager.linkdevice.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.eai.exercise.pen.manager.PenConnectReporter
import com.bytedance.eai.exercise.pen.manager.linkdevice.PenGuideDialog
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.renrazo.campai.R
import kotlinx.coroutines.launch

class ConnectedFragment: Fragment() {
    companion object {
        @JvmField var patchRedirect: ChangeQuickRedirect? = null
    }

    // Views looked up by id in the current view hierarchy
    private var findViewCache: HashMap<Int, View?>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val patchRedirectInstanceField: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(inflater, container, savedInstanceState),
            this,
            patchRedirect,
            false,
            10390
        )
        if (patchRedirectInstanceField.isSupported) {
            return patchRedirectInstanceField.result as View?
        }
        // The close is scheduled only when the parent fragment is a PenGuideDialog; with any other
        // parent, or none, the safe cast gives null and nothing is called.
        return inflater.inflate(R.layout.dz, container, false)
            .also {
                (parentFragment as? PenGuideDialog)
                    ?.scheduleClose()
            }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(savedInstanceState),
                this,
                patchRedirect,
                false,
                10388
            ).isSupported
        ) {
            return
        }
        super.onActivityCreated(savedInstanceState)
        // Reports true here; the disconnected page reports false through the same call.
        PenConnectReporter.instance.reportConnectResult(true)
        // The coroutine runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            (findCachedViewById(R.id.og) as LottieAnimationView).playAnimation()
        }
    }

    fun findCachedViewById(id: Int): View? {
        val patchRedirectInstanceField: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(id),
            this,
            patchRedirect,
            false,
            10387
        )
        if (patchRedirectInstanceField.isSupported) {
            return patchRedirectInstanceField.result as View?
        }
        if (findViewCache == null) {
            findViewCache = HashMap()
        }
        // A missing entry and a cached null both lead to a fresh findViewById, so an id absent
        // from the layout is searched again on every call.
        var cached = findViewCache!![id]
        if (cached == null) {
            // Before onCreateView or after onDestroyView there is no view, so null is returned and
            // nothing is cached.
            val root = view ?: return null
            cached = root.findViewById<View>(id)
            findViewCache!![id] = cached
        }
        return cached
    }

    fun clearFindViewByIdCache() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 10386).isSupported) {
            return
        }
        findViewCache?.clear()
    }

    override fun onDestroyView() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 10389).isSupported) {
            return
        }
        super.onDestroyView()
        // Without this, views from the destroyed hierarchy would be returned after the view is
        // recreated.
        clearFindViewByIdCache()
    }
}
