/*
 * Base for course plugin fragments: bind stores a PluginModel and CourseContext, and bindPresenter
 * later hands both to the presenter. The data and model getters throw
 * UninitializedPropertyAccessException until bind has run, so bind must come before bindPresenter
 * or any read of them. Views found by id under the root view are cached and the cache is cleared
 * in onDestroyView. Most methods first call PatchProxy.proxy with changeQuickRedirect and a
 * per-method number; when the result reports isSupported, its value is returned and the body below
 * is skipped.
 */
package com.renrazo.campai.course.plugin

import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.course.model.CourseContext
import com.renrazo.campai.course.model.PluginModel
import com.renrazo.campai.xspace.common.BaseFragment

abstract class BasePluginFragment<P : PluginData<*>> : BaseFragment<P>() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Backing fields set only by bind; both stay null until then.
     */
    private var _data: CourseContext? = null
    private var _model: PluginModel? = null

    /**
     * Created lazily by the first findCachedView call; it may hold null values for ids that were
     * not found.
     */
    private var viewCache: HashMap<Int, View?>? = null

    val data: CourseContext
        get() {
            val patch = changeQuickRedirect
            val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, patch, false, 14515)
            if (proxyResult.isSupported) {
                return proxyResult.result as CourseContext
            }
            return this._data ?: throw UninitializedPropertyAccessException("data")
        }

    val model: PluginModel
        get() {
            val patch = changeQuickRedirect
            val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, patch, false, 14517)
            if (proxyResult.isSupported) {
                return proxyResult.result as PluginModel
            }
            return this._model ?: throw UninitializedPropertyAccessException("model")
        }

    fun bind(model: PluginModel, data: CourseContext) {
        val patch = changeQuickRedirect
        if (PatchProxy.proxy(arrayOf<Any?>(model, data), this, patch, false, 14513).isSupported) {
            return
        }
        this._data = data
        this._model = model
    }

    override fun bindPresenter() {
        val patch = changeQuickRedirect
        if (PatchProxy.proxy(arrayOf<Any?>(), this, patch, false, 14518).isSupported) {
            return
        }
        val presenter = this.presenter as PluginData<*>
        // Reads model and data through the getters above, so this throws if bind was not called
        // first.
        presenter.bind(model, data)
    }

    override fun getPresenter(): P {
        val patch = changeQuickRedirect
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, patch, false, 14519)
        if (proxyResult.isSupported) {
            return proxyResult.result as P
        }
        return this.presenter as P
    }

    /**
     * Each plugin answers this itself; ChallengeFragment always returns true.
     */
    abstract fun needsPreload(): Boolean

    /** Hook after the view is created (the content view and its saved state). */
    open fun onViewCreated4(contentView: View, savedInstanceState: android.os.Bundle?) {
    }

    override fun onViewCreated3(view: View?, savedInstanceState: android.os.Bundle?) {
        // The hook runs only when a view was actually created; with a null view it is skipped.
        view?.let { onViewCreated4(it, savedInstanceState) }
    }

    /**
     * save temp views
     */
    open fun findCachedView(id: Int): View? {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(id), this, changeQuickRedirect, false, 14516)
        if (proxyResult.isSupported) {
            return proxyResult.result as View?
        }
        val cache = this.viewCache ?: HashMap<Int, View?>().also { this.viewCache = it }
        var result = cache[id]
        // A null entry is either absent or a stored miss, so both cases trigger a new findViewById
        // and a missing id is looked up again on the next call.
        if (result == null) {
            // Without a root view nothing is cached and null is returned.
            val rootView = this.view ?: return null
            result = rootView.findViewById(id)
            cache.put(id, result)
        }
        return result
    }

    override fun clearViewCache() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 14514).isSupported) {
            return
        }
        this.viewCache?.clear()
    }

    override fun onDestroyView() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 14520).isSupported) {
            return
        }
        super.onDestroyView()
        // Cleared after super so views from the destroyed hierarchy are not served once a new view
        // is created.
        clearViewCache()
    }
}
