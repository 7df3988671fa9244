/*
 * Adapts BaseScheduleFragment for order supplement: createPresenter supplies an
 * OrderSchedulePresenter, and onViewCreated10 and bindSetting only forward to their base versions
 * after the Robust PatchProxy check that each patched method runs first. Views are looked up
 * through findViewCached and its per-id map, which onDestroyView empties after the base teardown.
 * Messages are suppressed: showMessage does nothing past the patch check, and dismissMessage is
 * empty.
 */
package com.renrazo.campai.entrance.ordersupplement.schedule

import android.content.Context
import android.os.Bundle
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.entrance.base.BaseScheduleFragment
import com.renrazo.campai.model.nano.ClassTimeSetting

class OrderScheduleFragment : BaseScheduleFragment() {

    override fun createPresenter(context: Context?): OrderSchedulePresenter {
        val result = PatchProxy.proxy(arrayOf<Any?>(context), this, patchRedirect, false, 16121)
        if (result.isSupported) {
            return result.result as OrderSchedulePresenter
        }
        return OrderSchedulePresenter(context)
    }

    override fun onViewCreated10(view: View?, bundle: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(view, bundle), this, patchRedirect, false, 16118).isSupported) {
            return
        }
        super.onViewCreated10(view, bundle)
    }

    override fun bindSetting(setting: ClassTimeSetting?) {
        if (PatchProxy.proxy(arrayOf<Any?>(setting), this, patchRedirect, false, 16116).isSupported) {
            return
        }
        super.bindSetting(setting)
    }

    /**
     * Each view found by findViewById is cached per id; a null result is searched again next time,
     * and while getView() is null the method returns null without caching.
     */
    override fun findViewCached(id: Int): View? {
        val result = PatchProxy.proxy(arrayOf<Any?>(id), this, patchRedirect, false, 16119)
        if (result.isSupported) {
            return result.result as View?
        }
        if (viewCache == null) {
            viewCache = HashMap();
        }
        var view = viewCache!!.get(id);
        if (view == null) {
            val rootView = getView()
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            viewCache!!.put(id, view);
        }
        return view;
    }

    override fun showMessage(content: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(content), this, patchRedirect, false, 16122).isSupported) {
            return
        }
        // This screen does not show messages.
    }

    /**
     * This method has no patch check and no body.
     */
    override fun dismissMessage() {
    }

    /**
     * The map is declared after its first use but is set up with the instance, so it exists before
     * any method runs, and clearViewCache only empties it.
     */
    private var viewCache: HashMap<Int, View?>? = null
    override fun clearViewCache() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 16117).isSupported) {
            return
        }
        viewCache?.clear()
    }

    override fun onDestroyView() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 16120).isSupported) {
            return
        }
        super.onDestroyView()
        // The cache is cleared after the base teardown so that a recreated view is never served
        // views from the old hierarchy.
        clearViewCache()
    }

    companion object {
        /**
         * This is the redirect passed to every PatchProxy.proxy call in this fragment.
         */
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
