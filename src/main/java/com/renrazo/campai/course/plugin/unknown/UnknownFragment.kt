/*
 * Provides a plugin fragment that inflates the rz_ee layout and whose presenter is an
 * UnknownPresenter built from a context. Most methods first pass their arguments to
 * PatchProxy.proxy along with changeQuickRedirect. When the returned result reports isSupported,
 * that result takes the place of the method's own body. Otherwise views are found through a lazily
 * built map from id to view. onDestroyView empties that map after the base class tears the view
 * down, so lookups on a recreated view search the new hierarchy.
 */
package com.renrazo.campai.course.plugin.unknown

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.renrazo.campai.R
import com.renrazo.campai.course.plugin.BasePluginFragment

class UnknownFragment : BasePluginFragment<UnknownPresenter>(), UnknownView {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    
    /**
     * Stays null until the first findCachedView call creates it.
     */
    private var viewCache: HashMap<Int, View?>? = null

    override fun onVisibilityChanged(visible: Boolean) {
        // The Boolean is passed to the proxy as a byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(arrayOf<Any?>((if (visible) 1 else 0).toByte()), this, UnknownFragment.changeQuickRedirect, false, 15106).isSupported) {
            return
        }
        // Runs the UnknownView implementation, named explicitly through super<UnknownView>.
        super<UnknownView>.onVisibilityChanged(visible)
    }

    override fun createPresenter(context: Context): UnknownPresenter {
        // Goes through buildPresenter, so the proxy check there also covers presenter creation.
        return this.buildPresenter(context)
    }

    
    override fun getHostActivity(): FragmentActivity? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, UnknownFragment.changeQuickRedirect, false, 15103)
        if (result.isSupported) {
            return result.result as FragmentActivity?
        } else {
            return this.getActivity()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.rz_ee
    }

    override fun findCachedView(id: Int): View? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(id), this, UnknownFragment.changeQuickRedirect, false, 15107)
        if (result.isSupported) {
            return result.result as View?
        }
        if (this.viewCache == null) {
            this.viewCache = HashMap()
        }

        // For example, the first call for an id misses, searches the root view and stores the
        // match, and a second call returns the stored view without searching. An id with no match
        // stores null and is searched again on every call.
        var view: View? = viewCache?.get(id)
        if (view == null) {
            // While the fragment has no view, this returns null and caches nothing.
            val rootView: View = this.getView() ?: return null

            view = rootView.findViewById(id)
            viewCache?.put(id, view)
        }

        return view
    }

    override fun initView(contentView: View, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(contentView, savedInstanceState), this, UnknownFragment.changeQuickRedirect, false, 15105).isSupported) {
            return
        }
    }

    override fun needsPreload(): Boolean {
        return false
    }

    override fun clearViewCache() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, UnknownFragment.changeQuickRedirect, false, 15104).isSupported) {
            return
        }
        if (viewCache != null) {
            viewCache?.clear()
        }
    }

    override fun onDestroyView() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, UnknownFragment.changeQuickRedirect, false, 15108).isSupported) {
            return
        }
        super.onDestroyView()
        // Clearing after the teardown drops views from the destroyed hierarchy.
        clearViewCache()
    }

    override fun buildPresenter(context: Context): UnknownPresenter {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(context), this, UnknownFragment.changeQuickRedirect, false, 15109)
        return if (result.isSupported) {
            result.result as UnknownPresenter
        } else {
            // Without a proxy result, each call makes a new presenter.
            UnknownPresenter(context)
        }
    }
}
