/*
 * Shows the disconnected page of a pen guide dialog and mirrors the connected page. It inflates
 * layout e1, asks a parent PenGuideDialog to schedule its close, reports a failed connect result
 * and runs a staged image animation. The coroutine starts anim a6 on views aep and aeo, waits 250
 * ms, then calls awaitAnimation with a7 on aeq and makes aeq visible. Views come from a per-id
 * cache that onDestroyView clears. Each method first defers to PatchProxy.proxy and returns its
 * result when that result is supported.
 */
package com.bytedance.eai.exercise.pen.manager.linkdevice.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bytedance.eai.exercise.pen.manager.PenConnectReporter
import com.bytedance.eai.exercise.pen.manager.awaitAnimation
import com.bytedance.eai.exercise.pen.manager.linkdevice.PenGuideDialog
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.renrazo.campai.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DisConnectedFragment : Fragment() {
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
            10398
        )
        if (patchRedirectInstanceField.isSupported) {
            return patchRedirectInstanceField.result as View?
        }
        // Only a parent that is a PenGuideDialog gets scheduleClose; any other parent makes the
        // safe cast null, so nothing is called.
        return inflater.inflate(R.layout.e1, container, false)
            .also {
                (parentFragment as? PenGuideDialog)?.scheduleClose()
            }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(savedInstanceState),
                this,
                patchRedirect,
                false,
                10396
            ).isSupported
        ) {
            return
        }
        super.onActivityCreated(savedInstanceState)
        // Reports false to mark the failed result; the connected page sends true.
        PenConnectReporter.instance.reportConnectResult(false)
        // Runs in the view lifecycle scope, so the delay and the steps after it stop if the view
        // is destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            // A single Animation instance is loaded from context and shared by both views below,
            // so they start with the same definition.
            val animation = AnimationUtils.loadAnimation(context, R.anim.a6)
            (findCachedViewById(R.id.aep) as ImageView).startAnimation(animation)
            (findCachedViewById(R.id.aeo) as ImageView).startAnimation(animation)
            // Suspends for 250 ms before the third view is animated, which staggers it after the
            // first two.
            delay(250)
            (findCachedViewById(R.id.aeq) as ImageView).awaitAnimation(R.anim.a7).run {
                (findCachedViewById(R.id.aeq) as ImageView).setVisibility(View.VISIBLE)
            }
        }
    }

    fun findCachedViewById(id: Int): View? {
        val patchRedirectInstanceField: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(id),
            this,
            patchRedirect,
            false,
            10395
        )
        if (patchRedirectInstanceField.isSupported) {
            return patchRedirectInstanceField.result as View?
        }
        if (findViewCache == null) {
            findViewCache = HashMap()
        }
        var cached = findViewCache!![id]
        // A missing entry and a cached null both trigger a new findViewById, so an id absent from
        // the layout is searched again on every call.
        if (cached == null) {
            // Without a current view, for example after onDestroyView, the lookup returns null and
            // stores nothing.
            val root = view ?: return null
            cached = root.findViewById<View>(id)
            findViewCache!![id] = cached
        }
        return cached
    }

    fun clearFindViewByIdCache() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 10394).isSupported) {
            return
        }
        findViewCache?.clear()
    }

    override fun onDestroyView() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 10397).isSupported) {
            return
        }
        super.onDestroyView()
        // Clearing after super drops every reference to the old hierarchy before a new view can be
        // created.
        clearFindViewByIdCache()
    }
}
